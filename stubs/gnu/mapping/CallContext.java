// Stand-in for Kawa 1.x's gnu.mapping.CallContext, which no registry serves: only what Screen1 and
// Screen1Frame call, written from how they call it.
package gnu.mapping;

import gnu.lists.Consumer;
import gnu.lists.VoidConsumer;

/**
 * Per-thread call state. A module's matchN stores the checked arguments in value1..value4, the
 * procedure in proc and the argument count in pc; consumer receives the values a body writes.
 */
public class CallContext {
  private static final ThreadLocal<CallContext> CURRENT = ThreadLocal.withInitial(CallContext::new);
  public Consumer consumer = VoidConsumer.instance;
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;
  public Procedure proc;
  public int pc;

  public static CallContext getInstance() {
    return CURRENT.get();
  }
}

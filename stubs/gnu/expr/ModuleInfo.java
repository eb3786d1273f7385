// Stand-in for Kawa 1.x's gnu.expr.ModuleInfo, which no registry serves: only what Screen1 and
// Screen1Frame call, written from how they call it.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Knows the running instance of each module class.
 */
public class ModuleInfo {
  private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

  public static void register(Object instance) {
    INSTANCES.put(instance.getClass(), instance);
  }
}

// Stand-in for Kawa 1.x's gnu.kawa.reflect.SlotSet, which no registry serves: only what Screen1
// and Screen1Frame call, written from how they call it.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Values;

/**
 * Scheme's set-field!.
 */
public class SlotSet {
  /**
   * (set-field! object name value): sets the object's public field of that name.
   */
  public static final Procedure set$Mnfield$Ex = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      args[0].getClass().getField(args[1].toString()).set(args[0], args[2]);
      return Values.empty;
    }
  };
}

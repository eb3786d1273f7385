// Stand-in for Kawa 1.x's gnu.kawa.functions.IsEqual, which no registry serves: only what Screen1
// and Screen1Frame call, written from how they call it.
package gnu.kawa.functions;

import java.util.Objects;

/**
 * Scheme's equal?.
 */
public class IsEqual {
  /**
   * Strings are equal when their characters are; other values when they are equal in Java.
   */
  public static boolean apply(Object arg1, Object arg2) {
    if (arg1 instanceof CharSequence && arg2 instanceof CharSequence) {
      return arg1.toString().equals(arg2.toString());
    }
    // Equal lists or IntNums differ here, unlike Kawa's equal?
    return Objects.equals(arg1, arg2);
  }
}

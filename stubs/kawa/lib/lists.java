// Stand-in for Kawa 1.x's kawa.lib.lists, which no registry serves: only what Screen1 and
// Screen1Frame call, written from how they call it.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;

/**
 * Scheme's list procedures. car, cdr, cadr, caddr and cadddr are procedures of this module, each
 * of exactly one argument.
 */
public class lists extends ModuleBody {
  public static final lists $instance = new lists();
  public static final ModuleMethod car = new ModuleMethod($instance, 1, "car", 4097);
  public static final ModuleMethod cdr = new ModuleMethod($instance, 2, "cdr", 4097);
  public static final ModuleMethod cadr = new ModuleMethod($instance, 3, "cadr", 4097);
  public static final ModuleMethod caddr = new ModuleMethod($instance, 4, "caddr", 4097);
  public static final ModuleMethod cadddr = new ModuleMethod($instance, 5, "cadddr", 4097);

  public static Pair cons(Object car, Object cdr) {
    return Pair.make(car, cdr);
  }

  /**
   * A new list of the same elements in reverse order.
   */
  public static LList reverse(LList list) {
    LList reversed = LList.Empty;
    for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
      reversed = cons(((Pair) rest).getCar(), reversed);
    }
    return reversed;
  }

  @Override
  public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
    switch (proc.selector) {
      case 1:
        return ((Pair) args[0]).getCar();
      case 2:
        return ((Pair) args[0]).getCdr();
      case 3:
        return car.apply1(cdr.apply1(args[0]));
      case 4:
        return cadr.apply1(cdr.apply1(args[0]));
      case 5:
        return caddr.apply1(cdr.apply1(args[0]));
      default:
        return super.applyN(proc, args);
    }
  }
}

// Stand-in for Kawa 1.x's gnu.expr.ModuleBody, which no registry serves: only what Screen1 and
// Screen1Frame call, written from how they call it.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * The body of a module, whose ModuleMethods it runs by selector. A subclass checks and stores the
 * arguments of the selectors it handles in its matchN methods, and performs them in its applyN
 * methods. What it leaves to these defaults is answered here: a call with a count of arguments
 * that the method's arity refuses fails to match, and any other is left to applyN, which reports
 * a selector that the module does not handle.
 */
public abstract class ModuleBody {
  public int match0(ModuleMethod proc, CallContext ctx) {
    return matchN(proc, new Object[]{}, ctx);
  }

  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    return matchN(proc, new Object[]{arg1}, ctx);
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    return matchN(proc, new Object[]{arg1, arg2}, ctx);
  }

  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    return matchN(proc, new Object[]{arg1, arg2, arg3, arg4}, ctx);
  }

  /**
   * Returns 0 when the arity takes this many arguments, which then stay in the caller's array for
   * applyN (pc -1). Returns ModuleMethod.NO_MATCH_WRONG_COUNT otherwise.
   */
  public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
    if (!proc.takes(args.length)) {
      return ModuleMethod.NO_MATCH_WRONG_COUNT;
    }
    ctx.proc = proc;
    ctx.pc = -1;
    return 0;
  }

  public Object apply0(ModuleMethod proc) throws Throwable {
    return applyN(proc, new Object[]{});
  }

  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    return applyN(proc, new Object[]{arg1});
  }

  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
    return applyN(proc, new Object[]{arg1, arg2});
  }

  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    return applyN(proc, new Object[]{arg1, arg2, arg3, arg4});
  }

  public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
    throw new IllegalStateException(getClass().getName() + " has no procedure " + proc + " (selector " + proc.selector + ") of " + args.length + " arguments");
  }

  /**
   * Ends a module body's run: gives the call context back its consumer, then rethrows the body's
   * failure, if any, unchecked.
   */
  public static void runCleanup(CallContext ctx, Throwable failure, Consumer consumer) {
    ctx.consumer = consumer;
    if (failure != null) {
      throw ModuleBody.<RuntimeException>rethrow(failure);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

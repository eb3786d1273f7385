// Stand-in for Kawa 1.x's kawa.standard.Scheme, which no registry serves: only what Screen1 and
// Screen1Frame call, written from how they call it.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;

import java.util.Arrays;

/**
 * The Scheme language, and its procedures apply and applyToArgs.
 */
public class Scheme extends Language {
  private static final Scheme instance = new Scheme();

  /**
   * (apply procedure list): calls the procedure with the elements of the list as its arguments.
   */
  public static final Procedure apply = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      // Only a procedure and one list are taken, unlike Scheme's apply, which also allows single
      // arguments before the final list.
      return ((Procedure) args[0]).applyN(((LList) args[1]).toArray());
    }
  };

  /**
   * (procedure arg ...): calls the first argument with the rest.
   */
  public static final Procedure applyToArgs = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      return ((Procedure) args[0]).applyN(Arrays.copyOfRange(args, 1, args.length));
    }
  };

  public static Scheme getInstance() {
    return instance;
  }
}

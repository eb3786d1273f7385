// Stand-in for Kawa 1.x's gnu.lists.Pair, which no registry serves: only what Screen1 and
// Screen1Frame call, written from how they call it.
package gnu.lists;

/**
 * A cons cell: the first element of a list (car) and the rest of it (cdr).
 */
public class Pair extends LList {
  Object car;
  Object cdr;

  Pair(Object car, Object cdr) {
    this.car = car;
    this.cdr = cdr;
  }

  public static Pair make(Object car, Object cdr) {
    return new Pair(car, cdr);
  }

  public Object getCar() {
    return car;
  }

  public Object getCdr() {
    return cdr;
  }
}

// Stand-in for Kawa 1.x's gnu.lists.PairWithPosition, which no registry serves: only what Screen1
// and Screen1Frame call, written from how they call it.
package gnu.lists;

/**
 * A pair that remembers where in a source file it was read, for error reports.
 */
public class PairWithPosition extends Pair {
  private final String fileName;
  private final int position;

  private PairWithPosition(Object car, Object cdr, String fileName, int position) {
    super(car, cdr);
    this.fileName = fileName;
    this.position = position;
  }

  public static PairWithPosition make(Object car, Object cdr, String fileName, int position) {
    return new PairWithPosition(car, cdr, fileName, position);
  }
}

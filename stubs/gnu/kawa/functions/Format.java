// Stand-in for Kawa 1.x's gnu.kawa.functions.Format, which no registry serves: only what Screen1
// and Screen1Frame call, written from how they call it.
package gnu.kawa.functions;

/**
 * Scheme's format.
 */
public class Format {
  /**
   * The format string, args[0], with each ~A filled by the display form of the next argument.
   */
  public static String formatToString(int destination, Object[] args) {
    String format = args[0].toString();
    StringBuilder out = new StringBuilder();
    int start = 0;
    int next = 1;
    // Other directives stay as text; Kawa's format interprets ~S, ~%.
    for (int at; (at = format.indexOf("~A", start)) >= 0; start = at + 2) {
      out.append(format, start, at).append(args[next++]);
    }
    return out.append(format, start, format.length()).toString();
  }
}

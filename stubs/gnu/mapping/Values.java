// Stand-in for Kawa 1.x's gnu.mapping.Values, which no registry serves: only what Screen1 and
// Screen1Frame call, written from how they call it.
package gnu.mapping;

import gnu.lists.Consumer;

/**
 * Multiple values. Procedures that return nothing yield empty, which writes no value.
 */
public class Values {
  public static final Values empty = new Values(new Object[]{});
  private final Object[] values;

  private Values(Object[] values) {
    this.values = values;
  }

  /**
   * Writes each of several values, or the one value, to the consumer.
   */
  public static void writeValues(Object value, Consumer out) {
    if (value instanceof Values) {
      for (Object each : ((Values) value).values) {
        out.writeObject(each);
      }
    } else {
      out.writeObject(value);
    }
  }
}

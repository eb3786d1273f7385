// Stand-in for Kawa 1.x's gnu.mapping.WrongType, which no registry serves: only what Screen1 and
// Screen1Frame call, written from how they call it.
package gnu.mapping;

/**
 * An argument of the wrong type. Position 0 names a value that is not a numbered argument.
 */
public class WrongType extends IllegalArgumentException {
  public WrongType(ClassCastException cause, String procedureName, int position, Object value) {
    super((position > 0 ? "Argument #" + position : "Value") + " (" + value + ") to '" + procedureName + "' has the wrong type", cause);
  }
}

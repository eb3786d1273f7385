// Stand-in for Kawa 1.x's gnu.lists.Consumer, which no registry serves: only what Screen1 and
// Screen1Frame call, written from how they call it.
package gnu.lists;

/**
 * Receives the values that a procedure body writes.
 */
public interface Consumer {
  void writeObject(Object value);
}

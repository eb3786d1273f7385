// Stand-in for Kawa 1.x's gnu.lists.VoidConsumer, which no registry serves: only what Screen1 and
// Screen1Frame call, written from how they call it.
package gnu.lists;

/**
 * A consumer that drops every value.
 */
public class VoidConsumer implements Consumer {
  public static final VoidConsumer instance = new VoidConsumer();

  @Override
  public void writeObject(Object value) {
  }
}

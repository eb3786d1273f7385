// Stand-in for Kawa 1.x's gnu.mapping.Environment, which no registry serves: only what Screen1 and
// Screen1Frame call, written from how they call it.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

/**
 * Named bindings from symbols to values. A name bound to null is bound; isBound tells it from an
 * unbound name, for which get also gives null.
 */
public class Environment {
  private final String name;
  private final Map<Symbol, Object> bindings = new HashMap<>();

  private Environment(String name) {
    this.name = name;
  }

  public static Environment make(String name) {
    return new Environment(name);
  }

  /**
   * A later put with the same name replaces the earlier value.
   */
  public void put(Symbol key, Object value) {
    bindings.put(key, value);
  }

  public boolean isBound(Symbol key) {
    return bindings.containsKey(key);
  }

  public Object get(Symbol key) {
    // Unbound gives null here; Kawa's Environment.get throws UnboundLocationException instead.
    return bindings.get(key);
  }

  @Override
  public String toString() {
    return "#<environment " + name + ">";
  }
}

// Stand-in for Kawa 1.x's gnu.mapping.SimpleSymbol, which no registry serves: only what Screen1
// and Screen1Frame call, written from how they call it.
package gnu.mapping;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An interned symbol. Environments key their bindings by symbol identity, so every symbol of one
 * name must be the same object: readResolve gives that object.
 */
public class SimpleSymbol extends Symbol {
  private static final Map<String, SimpleSymbol> INTERNED = new ConcurrentHashMap<>();

  public SimpleSymbol(String name) {
    super(name);
  }

  /**
   * Returns the interned symbol of this name. The first symbol asked for a name becomes the
   * interned one.
   */
  public Object readResolve() {
    return INTERNED.computeIfAbsent(name, key -> this);
  }
}

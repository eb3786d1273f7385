// Stand-in for Kawa 1.x's gnu.mapping.Symbol, which no registry serves: only what Screen1 and
// Screen1Frame call, written from how they call it.
package gnu.mapping;

/**
 * A Scheme symbol: a name that compares by identity. SimpleSymbol interns them.
 */
public class Symbol {
  final String name;

  Symbol(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}

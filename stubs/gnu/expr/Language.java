// Stand-in for Kawa 1.x's gnu.expr.Language, which no registry serves: only what Screen1 and
// Screen1Frame call, written from how they call it.
package gnu.expr;

/**
 * A language that Kawa runs. setDefaults makes one the language of the running code.
 */
public abstract class Language {
  private static Language defaultLanguage;

  public static void setDefaults(Language language) {
    defaultLanguage = language;
  }
}

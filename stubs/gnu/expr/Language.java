// Stand-in for the Scheme runtime's language: the one that the body's code is run in.
package gnu.expr;

public abstract class Language
{
  private static Language defaults;

  public static void setDefaults(Language language) {
    defaults = language;
  }
}

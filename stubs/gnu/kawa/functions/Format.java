// Stand-in for the Scheme runtime's format: each ~A in the format shows the next argument.
package gnu.kawa.functions;

public class Format
{
  public static String formatToString(int column, Object format, Object... args) {
    final String text = format.toString();
    final StringBuilder out = new StringBuilder();
    int next = 0;
    for (int i = 0; i < text.length(); i++) {
      final char c = text.charAt(i);
      // Only ~A is handled here and column is ignored, so any other tilde directive is copied as
      // plain text; Kawa's format also handles directives such as ~S and ~%.
      if (c == '~' && i + 1 < text.length() && Character.toUpperCase(text.charAt(i + 1)) == 'A') {
        out.append(args[next++]);
        i++;
      }
      else {
        out.append(c);
      }
    }
    return out.toString();
  }
}

// Stand-in for the Scheme runtime's error for reading a name that has no value.
package gnu.mapping;

public class UnboundLocationException extends RuntimeException
{
  private final Object name;
  private String where = "";

  public UnboundLocationException(Object name) {
    this.name = name;
  }

  public void setLine(String filename, int line, int column) {
    where = " at " + filename + ":" + line + ":" + column;
  }

  @Override
  public String getMessage() {
    return "unbound location " + name + where;
  }
}

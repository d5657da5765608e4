// Stand-in for the Scheme runtime's error for an argument of the wrong type.
package gnu.mapping;

public class WrongType extends RuntimeException
{
  public WrongType(Throwable cause, String procName, int argNo, Object value) {
    super("Argument " + argNo + " (" + value + ") to " + procName + " has the wrong type", cause);
  }
}

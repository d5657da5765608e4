// Stand-in for the Scheme runtime's location: a place that holds a value.
package gnu.mapping;

public abstract class Location
{
  public abstract Object get();

  public abstract void set(Object value);
}

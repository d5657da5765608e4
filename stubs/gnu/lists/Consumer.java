// Stand-in for the Scheme runtime's consumer: where a body's results are written.
package gnu.lists;

public interface Consumer
{
  void writeObject(Object value);
}

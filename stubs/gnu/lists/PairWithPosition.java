// Stand-in for the Scheme runtime's pair that was read from a source file; nothing here reads the
// position, so it is not kept.
package gnu.lists;

public class PairWithPosition extends Pair
{
  private PairWithPosition(Object car, Object cdr) {
    super(car, cdr);
  }

  /**
   * The filename and position are dropped here; Kawa keeps them in the pair.
   */
  public static PairWithPosition make(Object car, Object cdr, String filename, int position) {
    return new PairWithPosition(car, cdr);
  }
}

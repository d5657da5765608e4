// Stand-in for the Scheme runtime's module body: the match and apply methods that a module's
// frame overrides, one per argument count. Each match stores an accepted call in the CallContext
// and returns 0, or returns a rejection whose low bits give the argument at fault (0 for none).
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody
{
  /** No method of this module takes the call. */
  private static final int NO_MATCH = -786432;

  public int match0(ModuleMethod method, CallContext ctx) {
    return NO_MATCH;
  }

  public int match1(ModuleMethod method, Object a, CallContext ctx) {
    return NO_MATCH;
  }

  public int match2(ModuleMethod method, Object a, Object b, CallContext ctx) {
    return NO_MATCH;
  }

  public int match3(ModuleMethod method, Object a, Object b, Object c, CallContext ctx) {
    return NO_MATCH;
  }

  public int match4(ModuleMethod method, Object a, Object b, Object c, Object d, CallContext ctx) {
    return NO_MATCH;
  }

  public int matchN(ModuleMethod method, Object[] args, CallContext ctx) {
    return NO_MATCH;
  }

  public Object apply0(ModuleMethod method) throws Throwable {
    throw noMethod(method);
  }

  public Object apply1(ModuleMethod method, Object a) throws Throwable {
    throw noMethod(method);
  }

  public Object apply2(ModuleMethod method, Object a, Object b) throws Throwable {
    throw noMethod(method);
  }

  public Object apply3(ModuleMethod method, Object a, Object b, Object c) throws Throwable {
    throw noMethod(method);
  }

  public Object apply4(ModuleMethod method, Object a, Object b, Object c, Object d) throws Throwable {
    throw noMethod(method);
  }

  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    throw noMethod(method);
  }

  private static IllegalStateException noMethod(ModuleMethod method) {
    return new IllegalStateException("no method for selector " + method.selector);
  }

  /** Ends a module body's run: gives the saved consumer back, then rethrows the body's error. */
  public static void runCleanup(CallContext ctx, Throwable error, Consumer saved) {
    // Kawa's runCleanup also runs the context until done when there is no error, and wraps a
    // checked exception in WrappedException. This stub does neither.
    ctx.consumer = saved;
    if (error != null) {
      throw ModuleBody.<RuntimeException>sneaky(error);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T sneaky(Throwable t) throws T {
    throw (T)t;
  }
}

// Stand-in for the Scheme runtime's thread location: one per name, its value set per thread.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class ThreadLocation extends Location
{
  private static final ConcurrentHashMap<Symbol, ThreadLocation> byName = new ConcurrentHashMap<>();
  private static final Object UNBOUND = new Object();

  private final Symbol name;
  private final ThreadLocal<Object> value = ThreadLocal.withInitial(() -> UNBOUND);

  private ThreadLocation(Symbol name) {
    this.name = name;
  }

  public static ThreadLocation getInstance(Symbol name, Object property) {
    // The property argument is ignored, so there is one location per name; Kawa keys a location on
    // both name and property.
    return byName.computeIfAbsent(name, ThreadLocation::new);
  }

  @Override
  public Object get() {
    final Object v = value.get();
    if (v == UNBOUND) {
      throw new UnboundLocationException(name);
    }
    return v;
  }

  @Override
  public void set(Object v) {
    value.set(v);
  }
}

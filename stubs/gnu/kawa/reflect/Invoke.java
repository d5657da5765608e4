// Stand-in for the Scheme runtime's reflective calls: make builds an object of a named class,
// invokeStatic calls a class's static method by name. An argument fits a parameter when it is an
// instance of it, or a number for an int or float parameter.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Invoke extends Procedure
{
  public static final Invoke make = new Invoke(true);
  public static final Invoke invokeStatic = new Invoke(false);

  private final boolean construct;

  private Invoke(boolean construct) {
    this.construct = construct;
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    final Class<?> type = args[0] instanceof Class ? (Class<?>)args[0] : Class.forName(args[0].toString());
    if (!construct) {
      return call(type, null, args[1].toString(), Arrays.copyOfRange(args, 2, args.length));
    }
    final Object[] rest = Arrays.copyOfRange(args, 1, args.length);
    for (Constructor<?> constructor : type.getConstructors()) {
      final Object[] converted = convert(constructor.getParameterTypes(), rest);
      if (converted != null) {
        try {
          return constructor.newInstance(converted);
        }
        catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException(type.getName() + " has no constructor for " + Arrays.toString(rest));
  }

  /** Calls the public method of type named name that the arguments fit, on target (null: static). */
  public static Object call(Class<?> type, Object target, String name, Object[] args) throws Throwable {
    // The first method in getMethods order that the arguments fit is called; Kawa instead picks
    // the most specific applicable method.
    for (Method method : type.getMethods()) {
      final Object[] converted = method.getName().equals(name) ? convert(method.getParameterTypes(), args) : null;
      if (converted != null) {
        try {
          return method.invoke(target, converted);
        }
        catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException(type.getName() + "." + name + " for " + Arrays.toString(args));
  }

  /** The arguments as the parameter types take them, or null when they don't fit. */
  private static Object[] convert(Class<?>[] types, Object[] args) {
    if (types.length != args.length) {
      return null;
    }
    final Object[] converted = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      final Object arg = args[i];
      final Class<?> type = types[i];
      if (type.isPrimitive() && type != boolean.class && arg instanceof Number) {
        final Number n = (Number)arg;
        // Only int and float parameters take a Number here, so 3.7 passed to an int becomes 3, and
        // long, double and other primitives reject it; Kawa converts to those types too.
        converted[i] = type == int.class ? (Object)n.intValue() : type == float.class ? (Object)n.floatValue() : null;
      }
      else if (type == boolean.class ? arg instanceof Boolean : arg == null ? !type.isPrimitive() : type.isInstance(arg)) {
        converted[i] = arg;
      }
      else {
        return null;
      }
      if (converted[i] == null && type.isPrimitive()) {
        return null;
      }
    }
    return converted;
  }
}

// Stand-in for the blocks runtime module: the code that a screen's blocks call. It works on the
// form bound to *this-form*: its environment (form$Mnenvironment) names the components and
// handlers, global$Mnvar$Mnenvironment holds the globals, and form$Mnname$Mnsymbol is the form's
// own name. Values are coerced to the types 'number and 'text before a component gets them.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Symbol;
import java.util.ArrayList;
import kawa.lib.misc;
import kawa.standard.Scheme;

public class runtime implements Runnable
{
  /** Not FALSE while a live-coding host builds the screen step by step. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Object $Stthis$Mnform$St;
  public static Object $Stthe$Mnnull$Mnvalue$St;

  private static final Symbol NUMBER = misc.string$To$Symbol("number");
  private static final Symbol TEXT = misc.string$To$Symbol("text");

  /** The module body: sets the runtime up for the screen being built. */
  @Override
  public void run() {
    initRuntime();
  }

  public static void initRuntime() {
    setThisForm();
  }

  /** *this-form* becomes the form on the screen. */
  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    return invoke(component, property, new Object[] { coerce(value, type, property) });
  }

  public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
    final ArrayList<Object> coerced = new ArrayList<>();
    for (Object arg = args, type = types; arg != LList.Empty; arg = ((Pair)arg).getCdr(), type = ((Pair)type).getCdr()) {
      coerced.add(coerce(((Pair)arg).getCar(), ((Pair)type).getCar(), method));
    }
    return invoke(component, method, coerced.toArray());
  }

  public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    environment("global$Mnvar$Mnenvironment").put(name, value);
    return null;
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) throws Throwable {
    final Environment globals = environment("global$Mnvar$Mnenvironment");
    return globals.isBound(name) ? globals.get(name) : defaultValue;
  }

  public static Object addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    environment("form$Mnenvironment").put(name, value);
    return null;
  }

  /** Numbers from a component become the blocks' reals; other values pass as they are. */
  public static Object sanitizeComponentData(Object data) {
    return data instanceof Number ? (Object)((Number)data).doubleValue() : data;
  }

  /** Makes a component in its container at once, as $define would, then sets it up. */
  public static Object addComponentWithinRepl(Object containerName, Object className, Object name, Object init) throws Throwable {
    final Object component = Invoke.make.apply2(className, lookupComponent(containerName));
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
    addToCurrentFormEnvironment((Symbol)name, component);
    if (init != Boolean.FALSE) {
      Scheme.applyToArgs.apply1(init);
    }
    ((Form)$Stthis$Mnform$St).callInitialize(component);
    return null;
  }

  private static Environment environment(String field) throws Throwable {
    return (Environment)SlotGet.field.apply2($Stthis$Mnform$St, field);
  }

  /** The form under its own name, else the component bound to the name. */
  private static Object lookupComponent(Object name) throws Throwable {
    if (name == SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnname$Mnsymbol")) {
      return $Stthis$Mnform$St;
    }
    return environment("form$Mnenvironment").get((Symbol)name);
  }

  private static Object invoke(Object componentName, Object member, Object[] args) throws Throwable {
    final Object component = lookupComponent(componentName);
    return Invoke.call(component.getClass(), component, member.toString(), args);
  }

  private static Object coerce(Object value, Object type, Object member) {
    if (type == NUMBER && value instanceof Number) {
      return value;
    }
    if (type == NUMBER && value instanceof CharSequence) {
      try {
        return Double.valueOf(value.toString().trim());
      }
      catch (NumberFormatException e) {
        // not a number: reported below
      }
    }
    // Only strings and numbers pass as text here. The blocks runtime turns any value into text,
    // booleans and lists included.
    if (type == TEXT && (value instanceof CharSequence || value instanceof Number)) {
      return value.toString();
    }
    // Other types, such as boolean, any or component, always fail here, though the blocks runtime
    // coerces them.
    throw new YailRuntimeError(member + " cannot take " + value + " as " + type, "Invalid argument");
  }
}

// Stand-in for the component runtime's event dispatcher: forms register component and event
// names; a component's event goes to each form under every component name registered for that
// event, and the form tells whether that name is the component.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class EventDispatcher
{
  /** For each form, its registered (component name, event name) pairs. */
  private static final Map<HandlesEventDispatching, LinkedHashSet<List<String>>> registry = new WeakHashMap<>();

  public static void registerEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
    registry.computeIfAbsent(form, f -> new LinkedHashSet<>()).add(List.of(componentName, eventName));
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
    registry.getOrDefault(form, new LinkedHashSet<>()).remove(List.of(componentName, eventName));
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /** Sends a component's event to the registered forms; true when a handler ran. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    boolean handled = false;
    // Here every registered form gets the event. The App Inventor dispatcher sends it only to the
    // component's own dispatch delegate.
    for (HandlesEventDispatching form : new ArrayList<>(registry.keySet())) {
      for (List<String> names : new ArrayList<>(registry.get(form))) {
        if (names.get(1).equals(eventName)) {
          handled |= form.dispatchEvent(component, names.get(0), eventName, args);
        }
      }
    }
    return handled;
  }
}

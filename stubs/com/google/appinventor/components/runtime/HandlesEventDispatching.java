// Stand-in for the component runtime's event handler side: the form that runs components' events.
package com.google.appinventor.components.runtime;

/**
 * App Inventor's interface also declares canDispatchEvent, which is absent here.
 */
public interface HandlesEventDispatching
{
  /** Runs the handler of componentName's eventName; true when one ran. */
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}

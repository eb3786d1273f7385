// Stand-in for the App Inventor component runtime's HandlesEventDispatching, which no registry
// serves: only what Screen1 and Screen1Frame call, written from how they call it.
package com.google.appinventor.components.runtime;

/**
 * A form that its components' events are dispatched to.
 */
public interface HandlesEventDispatching {
  /**
   * Runs the handler of an event registered under componentName; true when one ran.
   */
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  /**
   * Runs the handler that a form may have for this event of any component of the same class.
   */
  void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}

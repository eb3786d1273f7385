// Stand-in for the App Inventor component runtime's Component, which no registry serves: only
// what Screen1 and Screen1Frame call, written from how they call it.
package com.google.appinventor.components.runtime;

/**
 * A part of a form: the form itself, or one that the form creates.
 */
public interface Component {
  /**
   * The form that this component's events are dispatched to.
   */
  HandlesEventDispatching getDispatchDelegate();
}

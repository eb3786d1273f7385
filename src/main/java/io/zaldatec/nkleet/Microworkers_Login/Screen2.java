/*
 * Screen2 is opened from Screen1 and has no components and no handlers. Its definition only starts
 * the runtime, and it turns away every event it is given.
 */
package io.zaldatec.nkleet.Microworkers_Login;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.youngandroid.runtime;

/**
 * Form for Screen2, which Screen1's clock opens. The project gives it no components or event
 * handlers, so $define() only makes it the current form, and no event finds a handler.
 */
public class Screen2 extends Form {
  @Override
  public void $define() {
    runtime.initRuntime();
  }

  @Override
  public boolean dispatchEvent(Component componentObject, String componentName, String eventName, Object[] args) {
    // Returning false reports the event as unhandled for every component name.
    return false;
  }

  @Override
  public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args) {
  }
}

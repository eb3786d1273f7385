// Stand-in for the App Inventor component runtime's YailRuntimeError, which no registry serves:
// only what Screen1 and Screen1Frame call, written from how they call it.
package com.google.appinventor.components.runtime.errors;

/**
 * An error of the app's blocks, with the type that its alert is titled by.
 */
public class YailRuntimeError extends RuntimeException {
  private final String errorType;

  public YailRuntimeError(String message, String errorType) {
    super(message);
    this.errorType = errorType;
  }

  public String getErrorType() {
    return errorType;
  }
}

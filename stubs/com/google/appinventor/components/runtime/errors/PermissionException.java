// Stand-in for the App Inventor component runtime's PermissionException, which no registry serves:
// only what Screen1 and Screen1Frame call, written from how they call it.
package com.google.appinventor.components.runtime.errors;

/**
 * Raised when an operation needs a permission that the app does not have.
 */
public class PermissionException extends RuntimeException {
  private final String permissionNeeded;

  public PermissionException(String permissionNeeded) {
    super("Unable to complete the operation without the permission " + permissionNeeded);
    this.permissionNeeded = permissionNeeded;
  }

  public String getPermissionNeeded() {
    return permissionNeeded;
  }
}

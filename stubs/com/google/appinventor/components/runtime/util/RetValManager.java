// Stand-in for the App Inventor component runtime's RetValManager, which no registry serves: only
// what Screen1 and Screen1Frame call, written from how they call it. No live-development program
// runs here to take its errors, so it logs them.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

/**
 * Hands results and errors of live loading back to the live-development program.
 */
public class RetValManager {
  private static final String LOG_TAG = "RetValManager";

  public static void sendError(String error) {
    Log.e(LOG_TAG, "sendError: " + error);
  }
}

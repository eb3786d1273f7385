/*
 * Launches the app's main activity and prints each step instead of asserting anything. The launch
 * intent names the form class. Public fields read by reflection show the class of each component.
 * The main looper is then stepped one task at a time until the form starts another activity or 10
 * s pass. Last come the banner log, when the next screen was opened, how the package manager
 * resolves it, and whether that screen becomes the runtime's current form.
 */
package io.zaldatec.nkleet.Microworkers_Login;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.appinventor.components.runtime.Form;
import com.google.youngandroid.runtime;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches the app as Android does, with Robolectric as the host, runs its main looper
 * past the 5-second clock and prints what happens. Its name keeps it out of the test run; start it
 * with mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
  /**
   * Public field names the launched form must have; getField throws NoSuchFieldException for a
   * missing one, which ends the run.
   */
  private static final String[] COMPONENTS = {"Image1", "Facebook_Banner5", "Facebook_Banner4", "Facebook_Banner3", "Facebook_Banner2", "Facebook_Banner1", "Clock1"};

  @Test
  public void run() throws Exception {
    PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
    Intent launch = packageManager.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    System.out.println("Launching " + launch.getComponent().getClassName());
    // Read before the activity is built, so the time printed later counts from creation and covers
    // the 5-second clock.
    long created = SystemClock.uptimeMillis();
    // setup() takes the activity through create, start and resume, so its definition and
    // Initialize have run by the time get() returns.
    Form form = (Form) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Form.class), launch).setup().get();
    System.out.println(form.getClass().getSimpleName() + " opened: title \"" + form.getTitle() + "\", title bar " + (form.getActionBar().isShowing() ? "shown" : "hidden"));
    for (String name : COMPONENTS) {
      System.out.println("  " + name + ": " + form.getClass().getField(name).get(form).getClass().getSimpleName());
    }
    Intent opened = null;
    // Stepping one task at a time stops at the first started activity, so the printed time is when
    // it opened. Each runOneTask moves the clock on to that task's time, and the 10000 ms cap ends
    // the loop if nothing opens.
    while (opened == null && SystemClock.uptimeMillis() - created < 10000) {
      shadowOf(Looper.getMainLooper()).runOneTask();
      // getNextStartedActivity takes the intent off the queue, so each start is seen once.
      opened = shadowOf(form).getNextStartedActivity();
    }
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MakeroidFBBannerAd")) {
      System.out.println("  log: " + item.msg);
    }
    System.out.println("At " + (SystemClock.uptimeMillis() - created) + " ms Clock1.Timer opened " + opened.getComponent().getClassName() + ", which the package manager resolves to " + packageManager.resolveActivity(opened, 0).activityInfo.name);
    // The first intent is already taken, so anything found after 10 more seconds of ticks is a
    // second start.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    System.out.println("In the next 10 s the timer opened " + (shadowOf(form).getNextStartedActivity() == null ? "nothing more" : "another screen"));
    // Builds the opened screen from the intent's class name, as Android would start it.
    Form next = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Form.class), opened).setup().get();
    System.out.println(next.getClass().getSimpleName() + " opened and is " + (runtime.$Stthis$Mnform$St == next ? "" : "not ") + "the current form");
  }
}

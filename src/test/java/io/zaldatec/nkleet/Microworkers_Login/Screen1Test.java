/*
 * Starts Screen1 under Robolectric and checks what its definition builds and what its handlers do.
 * Covered are the components bound in the form environment, the screen properties, the banner
 * chain driven by failing loads, the five-second clock that opens Screen2, the error alerts, live
 * loading under the REPL flag, and the frame procedures. Results are read from the started form,
 * the main looper the tests step, the log under the banner tag and the latest alert dialog.
 * Handlers are swapped in with addToFormEnvironment under names such as Clock1$Timer, the name the
 * dispatch looks them up by.
 */
package io.zaldatec.nkleet.Microworkers_Login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Screen1 started as Android starts it, one test for each thing it does, then the rules those rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  /**
   * The banner component logs under this tag, and adLog reads only these entries.
   */
  private static final String AD_TAG = "MakeroidFBBannerAd";

  /**
   * setup() runs create through resume, so $define and the Initialize event have already run on
   * the returned form.
   */
  private static Screen1 start() {
    return Robolectric.buildActivity(Screen1.class).setup().get();
  }

  private static SimpleSymbol symbol(String name) {
    // string->symbol interns, so the same name always gives the same symbol, and assertSame can
    // compare symbols and lookups keyed by them.
    return misc.string$To$Symbol(name);
  }

  private static List<String> adLog() {
    List<String> messages = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AD_TAG)) {
      messages.add(item.msg);
    }
    return messages;
  }

  // An event handler, as the blocks would bind one, that records its arguments.
  private static Procedure recording(List<Object[]> calls) {
    // applyN receives every argument array, so the list keeps one entry per call, in call order.
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        calls.add(args);
        return null;
      }
    };
  }

  /**
   * A handler that throws the given exception, used to reach the form's exception handling.
   */
  private static Procedure failing(RuntimeException error) {
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        throw error;
      }
    };
  }

  @Test
  public void startCreatesTheComponentsAndAppliesTheScreenProperties() {
    Screen1 screen = start();
    // The form is bound under its own name, Screen1, as well as each component under its name.
    assertSame(screen, screen.lookupInFormEnvironment(symbol("Screen1")));
    assertSame(screen.Image1, screen.lookupInFormEnvironment(symbol("Image1")));
    assertSame(screen.Clock1, screen.lookupInFormEnvironment(symbol("Clock1")));
    Object[] banners = {screen.Facebook_Banner1, screen.Facebook_Banner2, screen.Facebook_Banner3, screen.Facebook_Banner4, screen.Facebook_Banner5};
    for (int i = 0; i < banners.length; i++) {
      assertNotNull(banners[i]);
      assertSame(banners[i], screen.lookupInFormEnvironment(symbol("Facebook_Banner" + (i + 1))));
    }
    assertEquals("Microworkers", screen.getTitle().toString());
    assertFalse(screen.getActionBar().isShowing());
    assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, screen.getRequestedOrientation());
    assertEquals(0xFE4A5FC2, screen.PrimaryColor());
    assertEquals("Microworkers", screen.AppName());
    assertEquals("1", screen.VersionName());
    // Image1 comes first, then the five banners; the contents are centred.
    LinearLayout contents = (LinearLayout) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    // Six children: Image1 and one view for each of the five banners; the clock adds no view.
    assertEquals(6, contents.getChildCount());
    assertEquals(Gravity.CENTER, contents.getGravity());
    ImageView image = (ImageView) contents.getChildAt(0);
    // MATCH_PARENT here means the Image's Width and Height were set to -2, which layoutSize maps
    // to fill parent.
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, image.getLayoutParams().width);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, image.getLayoutParams().height);
    // A drawable exists only if Picture found the asset, so this also checks that the picture
    // loaded.
    assertEquals(320, image.getDrawable().getIntrinsicWidth());
  }

  @Test
  public void initializeLoadsTheFirstBannerOnly() {
    Screen1 screen = start();
    assertEquals("LoadAd: placement YOUR_FB_PLACEMENT_ID_1", adLog().get(0));
    // Raised again, Initialize loads banner 1 alone; its Error comes only from the main looper.
    ShadowLog.reset();
    EventDispatcher.dispatchEvent(screen, "Initialize");
    // A second LoadAd here would mean Initialize loads more than banner 1 directly.
    assertEquals(List.of("LoadAd: placement YOUR_FB_PLACEMENT_ID_1"), adLog());
  }

  @Test
  public void eachFailingBannerLoadsTheNextUpToTheFifth() {
    start();
    // Each Error is posted with no delay, so one second is plenty for the whole chain. Each
    // banner's Error handler loads the next banner, whose Error is posted in turn, and banner 5's
    // Error loads nothing.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    List<String> expected = new ArrayList<>();
    // For i = 1 the pair is LoadAd and then Error for placement YOUR_FB_PLACEMENT_ID_1; the pairs
    // show each banner fails before the next one loads.
    for (int i = 1; i <= 5; i++) {
      expected.add("LoadAd: placement YOUR_FB_PLACEMENT_ID_" + i);
      expected.add("Error: No ad network is reachable for placement YOUR_FB_PLACEMENT_ID_" + i);
    }
    assertEquals(expected, adLog());
  }

  @Test
  public void clockOpensScreen2OnceAfterFiveSeconds() {
    // Read before start, so the 5 s are measured from creation even if setup itself moves the
    // clock.
    long created = SystemClock.uptimeMillis();
    Screen1 screen = start();
    // Idles to 1 ms short of 5 s after creation. If setup took 0 ms of virtual time this is 4999
    // ms, and nothing may have started yet.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 4999 - SystemClock.uptimeMillis()));
    assertNull(shadowOf(screen).getNextStartedActivity());
    // One more millisecond reaches 5000 ms, so the Timer runs and starts Screen2.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    Intent opened = shadowOf(screen).getNextStartedActivity();
    assertEquals(Screen2.class.getName(), opened.getComponent().getClassName());
    // A non-null resolve means Screen2 is declared as an activity of the package.
    assertNotNull(screen.getPackageManager().resolveActivity(opened, 0));
    // A clock that kept firing would start Screen2 again within these 20 s; null shows it did not.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
    assertNull(shadowOf(screen).getNextStartedActivity());
    // Recreated, as when the device turns, the old screen's clock stops with it, so Screen2 still
    // opens once.
    ActivityController<Screen1> turned = Robolectric.buildActivity(Screen1.class).setup().recreate();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    // Exactly one start over 30 s: the first read is non-null and the next is null.
    assertNotNull(shadowOf(turned.get()).getNextStartedActivity());
    assertNull(shadowOf(turned.get()).getNextStartedActivity());
  }

  @Test
  public void anExceptionInAHandlerShowsTheRuntimeErrorAlert() {
    Screen1 screen = start();
    // Binding under Clock1$Timer replaces the handler, so Timer() runs the failing one.
    screen.addToFormEnvironment(symbol("Clock1$Timer"), failing(new IllegalStateException("Clock stopped")));
    screen.Clock1.Timer();
    // A plain runtime exception gets the generic Runtime Error title.
    assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    screen.addToFormEnvironment(symbol("Clock1$Timer"), failing(new YailRuntimeError("Screen2 is missing", "Screen Error")));
    screen.Clock1.Timer();
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    // A YailRuntimeError's type becomes the alert title and its message the alert text.
    assertEquals("Screen Error", shadowOf(alert).getTitle());
    assertEquals("Screen2 is missing", shadowOf(alert).getMessage());
    // The neutral button finishes the activity; idle runs any work the click posted before
    // isFinishing is read.
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void aPermissionExceptionGoesToPermissionDeniedOrForTheFormsPermissionNeededToTheAlert() {
    Screen1 screen = start();
    List<Object[]> denied = new ArrayList<>();
    // Without this registration the dispatcher has no name to hand PermissionDenied to, and the
    // handler below would never run.
    EventDispatcher.registerEventForDelegation(screen, "Screen1", "PermissionDenied");
    screen.addToFormEnvironment(symbol("Screen1$PermissionDenied"), recording(denied));
    screen.addToFormEnvironment(symbol("Clock1$Timer"), failing(new PermissionException("CAMERA")));
    screen.Clock1.Timer();
    assertEquals(1, denied.size());
    // The handler gets the component, the name of the event that failed and the permission taken
    // from the exception, and no alert is shown.
    assertArrayEquals(new Object[]{screen.Clock1, "Timer", "CAMERA"}, denied.get(0));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    EventDispatcher.registerEventForDelegation(screen, "Screen1", "PermissionNeeded");
    screen.addToFormEnvironment(symbol("Screen1$PermissionNeeded"), failing(new PermissionException("CAMERA")));
    // A PermissionException thrown by PermissionNeeded's own handler is not turned into
    // PermissionDenied, so denied stays at one and the alert appears instead.
    EventDispatcher.dispatchEvent(screen, "PermissionNeeded");
    assertEquals(1, denied.size());
    assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
  }

  @Test
  public void liveLoadingAppliesScreen1ToTheRunningForm() {
    Screen1 running = start();
    Image startImage = running.Image1;
    running.setTitle("Live");
    ShadowLog.reset();
    // A Screen1 never started as an activity. Run with the REPL flag set, it is expected to apply
    // its definition to the running form rather than to itself.
    Screen1 live = new Screen1();
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      live.run();
    } finally {
      // The flag is a static field, so it is reset in finally even when run() throws.
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    assertEquals("Microworkers", running.getTitle().toString());
    assertNotSame(startImage, running.Image1);
    assertSame(running.Image1, running.lookupInFormEnvironment(symbol("Image1")));
    // The handlers bound live run the chain on the running form's new banners.
    assertSame(live.Facebook_Banner1$Error, running.lookupInFormEnvironment(symbol("Facebook_Banner1$Error")));
    // LoadAd on the new banner 1 drives the whole chain through the live handlers: 5 LoadAd and 5
    // Error entries, 10 in all, since the log was reset before run().
    running.Facebook_Banner1.LoadAd();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(10, adLog().size());
    running.sendError("Live error");
    assertEquals("sendError: Live error", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
  }

  @Test
  public void formProceduresRunThroughScreen1Frame() throws Throwable {
    Screen1 screen = start();
    // Binding a name to null still counts as bound.
    screen.addToFormEnvironmentProc.apply2(symbol("nothing"), null);
    assertEquals(Boolean.TRUE, screen.isBoundInFormEnvironmentProc.apply1(symbol("nothing")));
    // The thread's CallContext still holds the procedure and its argument, showing apply1 matched
    // its argument there before running.
    CallContext context = CallContext.getInstance();
    assertSame(screen.isBoundInFormEnvironmentProc, context.proc);
    assertSame(symbol("nothing"), context.value1);
    // A name bound to null gives null; only an unbound name gives the default.
    assertNull(screen.lookupInFormEnvironmentProc.apply2(symbol("nothing"), "default"));
    assertEquals("default", screen.lookupInFormEnvironmentProc.apply2(symbol("unbound"), "default"));
    // With one argument, an unbound name gives Boolean.FALSE as the default.
    assertEquals(Boolean.FALSE, screen.lookupInFormEnvironmentProc.apply1(symbol("unbound")));
    // process-exception, dispatchEvent and dispatchGenericEvent take what their applies perform.
    screen.processExceptionProc.apply1(new YailRuntimeError("via proc", "Proc Error"));
    assertEquals("Proc Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    List<Object[]> timers = new ArrayList<>();
    screen.addToFormEnvironment(symbol("Clock1$Timer"), recording(timers));
    screen.addToFormEnvironment(symbol("any$Clock$Timer"), recording(timers));
    // Clock1$Timer runs with no arguments, so dispatch returns TRUE. The generic call then runs
    // any$Clock$Timer, so timers holds two entries: index 0 with no arguments, and index 1 with
    // the component and TRUE.
    assertEquals(Boolean.TRUE, screen.dispatchEventProc.apply4(screen.Clock1, "Clock1", "Timer", new Object[]{}));
    screen.dispatchGenericEventProc.apply4(screen.Clock1, "Timer", Boolean.TRUE, new Object[]{});
    assertArrayEquals(new Object[]{screen.Clock1, Boolean.TRUE}, timers.get(1));
  }

  @Test
  public void screen1FrameRefusesAWrongArgumentTypeOrCount() {
    Screen1 screen = start();
    // A string where a symbol is required gives WrongType, not a ClassCastException.
    assertThrows(WrongType.class, () -> screen.lookupInFormEnvironmentProc.apply1("Clock1"));
    assertThrows(WrongType.class, () -> screen.addToFormEnvironmentProc.apply2("Clock1", null));
    Exception wrongName = assertThrows(WrongType.class, () -> screen.dispatchGenericEventProc.apply4(screen.Clock1, screen.Clock1, null, null));
    // Arguments are counted from 1, so #2 is the component passed where the event name belongs.
    assertTrue(wrongName.getMessage().startsWith("Argument #2 "));
    // One argument to a two-argument procedure is an arity error: an IllegalArgumentException but
    // not its subclass WrongType.
    Exception wrongCount = assertThrows(IllegalArgumentException.class, () -> screen.addToFormEnvironmentProc.apply1(symbol("Clock1")));
    assertFalse(wrongCount instanceof WrongType);
  }

  @Test
  public void dispatchEventDropsUnboundNamesAndOtherObjects() {
    Screen1 screen = start();
    List<Object[]> timers = new ArrayList<>();
    screen.addToFormEnvironment(symbol("Clock1$Timer"), recording(timers));
    // Another object under a bound name is dropped, and the name stays registered.
    assertFalse(screen.dispatchEvent(screen.Image1, "Clock1", "Timer", new Object[]{}));
    screen.Clock1.Timer();
    assertEquals(1, timers.size());
    // An unbound name is unregistered, so binding it later brings none of its events.
    EventDispatcher.registerEventForDelegation(screen, "Clock2", "Timer");
    screen.addToFormEnvironment(symbol("Clock2$Timer"), recording(timers));
    // Clock2 is unbound, so dispatch returns false and unregisters it. Once Clock2 is bound to
    // Clock1, a Timer runs only Clock1$Timer, leaving two calls rather than three.
    assertFalse(screen.dispatchEvent(screen.Clock1, "Clock2", "Timer", new Object[]{}));
    screen.addToFormEnvironment(symbol("Clock2"), screen.Clock1);
    screen.Clock1.Timer();
    assertEquals(2, timers.size());
    // A generic handler is found as any$Clock$Timer, after the handled event.
    List<Object[]> generic = new ArrayList<>();
    // Clock1$Timer has already handled this Timer, so the generic handler gets FALSE as
    // notAlreadyHandled.
    screen.addToFormEnvironment(symbol("any$Clock$Timer"), recording(generic));
    screen.Clock1.Timer();
    assertArrayEquals(new Object[]{screen.Clock1, Boolean.FALSE}, generic.get(0));
  }

  @Test
  public void symbolAppendJoinsSymbolsOnly() {
    // The joined name comes back as the interned symbol, so assertSame holds.
    assertSame(symbol("any$Clock$Timer"), Screen1.symbolAppend(new Object[]{symbol("any$"), symbol("Clock"), symbol("$Timer")}));
    // A String element is refused with WrongType even when it spells a valid name.
    assertThrows(WrongType.class, () -> Screen1.symbolAppend(new Object[]{symbol("any$"), "Clock"}));
  }
}

// Stand-in for the App Inventor component runtime's Clock, which no registry serves: only what
// Screen1 and Screen1Frame call, written from how they call it.
package com.google.appinventor.components.runtime;

/**
 * A timer on the main thread. While enabled, which it is from creation, it raises Timer every
 * TimerInterval milliseconds, counted from when it was enabled or its interval was last set. It
 * stops when its form is destroyed.
 */
public class Clock implements Component {
  private final Form form;
  private final Runnable tick = new Runnable() {
    @Override
    public void run() {
      // The next tick is queued before the event, so that a Timer handler can cancel it.
      form.handler.postDelayed(this, interval);
      Timer();
    }
  };
  private int interval = 1000;
  private boolean enabled;

  public Clock(Form form) {
    this.form = form;
    TimerEnabled(true);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  /**
   * Restarts the count.
   */
  public void TimerInterval(int interval) {
    this.interval = interval;
    TimerEnabled(enabled);
  }

  public void TimerEnabled(boolean enabled) {
    this.enabled = enabled;
    form.handler.removeCallbacks(tick);
    if (enabled) {
      form.handler.postDelayed(tick, interval);
    }
  }

  /**
   * The Timer event.
   */
  public void Timer() {
    EventDispatcher.dispatchEvent(this, "Timer");
  }
}

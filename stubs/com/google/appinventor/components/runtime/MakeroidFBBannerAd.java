// Stand-in for an ad service's banner component, which is not rebuilt here: no ad network is
// reachable, so every LoadAd fails with the Error event. It never shows an ad.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * A banner ad on the form, loaded for its PlacementID.
 */
public class MakeroidFBBannerAd implements Component {
  private static final String LOG_TAG = "MakeroidFBBannerAd";
  private final Form form;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private String placementId = "";

  public MakeroidFBBannerAd(Form form) {
    this.form = form;
    form.contents.addView(new FrameLayout(form));
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  public void PlacementID(String placementId) {
    this.placementId = placementId;
  }

  /**
   * Fails on the main thread after it has returned, as an ad network's callback would.
   */
  public void LoadAd() {
    Log.i(LOG_TAG, "LoadAd: placement " + placementId);
    handler.post(() -> Error("No ad network is reachable for placement " + placementId));
  }

  /**
   * The Error event.
   */
  public void Error(String message) {
    Log.w(LOG_TAG, "Error: " + message);
    EventDispatcher.dispatchEvent(this, "Error", message);
  }
}

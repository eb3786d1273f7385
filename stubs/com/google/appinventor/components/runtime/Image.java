// Stand-in for the App Inventor component runtime's Image, which no registry serves: only what
// Screen1 and Screen1Frame call, written from how they call it.
package com.google.appinventor.components.runtime;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * A picture on the form. Width and Height are -1 for automatic, -2 to fill the parent, or pixels.
 */
public class Image implements Component {
  private final Form form;
  private final ImageView view;

  public Image(Form form) {
    this.form = form;
    view = new ImageView(form);
    form.contents.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  public void Height(int height) {
    view.getLayoutParams().height = layoutSize(height);
    view.requestLayout();
  }

  public void Width(int width) {
    view.getLayoutParams().width = layoutSize(width);
    view.requestLayout();
  }

  // -1 automatic is WRAP_CONTENT (-2) and -2 fill parent is MATCH_PARENT (-1); pixels stay.
  private static int layoutSize(int size) {
    return size == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : size == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : size;
  }

  /**
   * Shows the app's asset of that name.
   */
  public void Picture(String path) throws IOException {
    // A missing asset throws IOException in this stub, where the App Inventor Image logs the
    // failure and shows no picture.
    try (InputStream in = form.getAssets().open(path)) {
      view.setImageDrawable(Drawable.createFromStream(in, path));
    }
  }
}

/*
 * Holds a FrameLayout and a TextView, both stored once by the constructor. getRoot returns the
 * FrameLayout, which is the view a caller places into the hierarchy.
 */
package app.ui.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** ViewBinding for frame text layout. */
public final class FrameTextBinding implements ViewBinding {

  public final FrameLayout root;

  public final TextView text;

  public FrameTextBinding(FrameLayout root, TextView text, TextView extraText) {
    this.root = root;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}

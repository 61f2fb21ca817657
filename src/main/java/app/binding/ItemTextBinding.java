package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a title and a content text. getRoot returns rootView.
 */
public final class ItemTextBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView contentText;

  public final TextView titleText;

  /**
   * contentText comes before titleText; both are TextView.
   */
  public ItemTextBinding(ConstraintLayout rootView, TextView contentText,
      TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

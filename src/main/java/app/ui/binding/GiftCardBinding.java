/*
 * Holds a gift card's ConstraintLayout root, two ImageViews and a GradientTextView title as final
 * fields that one constructor fills.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.GradientTextView;

public final class GiftCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView backgroundView;

  public final ImageView iconView;

  public final GradientTextView titleText;

  /**
   * iconView comes before backgroundView. Both are ImageViews, so swapping them compiles but draws
   * each image in the other's place.
   */
  public GiftCardBinding(ConstraintLayout rootView, ImageView iconView,
      ImageView backgroundView, GradientTextView titleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.backgroundView = backgroundView;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

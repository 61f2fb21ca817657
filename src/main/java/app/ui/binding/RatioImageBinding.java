/*
 * Holds a ConstraintLayout root, two ScreenRatioImageViews and a TextView. It also exposes the two
 * images through a second pair of accessors that return the same objects as the public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.imageView.ScreenRatioImageView;

public final class RatioImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ScreenRatioImageView imageOne;

  public final ScreenRatioImageView imageTwo;

  public final TextView textView;

  /**
   * imageOne and imageTwo share a type, so swapping them compiles but makes getImage and
   * getBackground return each other's view.
   */
  public RatioImageBinding(ConstraintLayout rootView,
      ScreenRatioImageView imageOne, ScreenRatioImageView imageTwo,
      TextView textView) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** The imageOne under the name its screen reads. */
  public ScreenRatioImageView getImage() {
      return imageOne;
  }

  /** The imageTwo under the name its screen reads. */
  public ScreenRatioImageView getBackground() {
      return imageTwo;
  }
}

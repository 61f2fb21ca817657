/*
 * Holds one ImageView together with the ConstraintLayout that contains it, so callers reach both
 * through final fields and getRoot returns that layout.
 */
package garvilia;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public ImageBinding(ConstraintLayout rootView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}

/*
 * Wraps a ConstraintLayout root and its two ImageViews, ivCheck and ivIcon, as final fields set
 * once by the constructor in that order; getRoot returns the root for the caller to display.
 */
package garvilia;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DoubleImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivCheck;

  public final ImageView ivIcon;

  public DoubleImageBinding(ConstraintLayout rootView, ImageView ivCheck,
      ImageView ivIcon) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
  }

  // Root view of the layout.
  @Override
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Pairs a ConstraintLayout root with its one ImageView, ivHelperLine; both are final and set once
 * by the constructor, and getRoot returns the root for display.
 */
package garvilia;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SingleImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivHelperLine;

  public SingleImageBinding(ConstraintLayout rootView,
      ImageView ivHelperLine) {
    this.rootView = rootView;
    this.ivHelperLine = ivHelperLine;
  }

  // Root view of the layout.
  @Override
  public final View getRoot() {
    return rootView;
  }
}

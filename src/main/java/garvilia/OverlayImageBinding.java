package garvilia;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class OverlayImageBinding implements sayjadthmer.sagnbrlamer_2 {

  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public OverlayImageBinding(ConstraintLayout rootView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  /**
   * Always returns the root layout, not the image view, even though both are held.
   */
  @Override
  public final View saveibgomer() {
    return rootView;
  }

}

package garvilia;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TwoImageBinding implements sayjadthmer.sagnbrlamer_2 {

  public final ConstraintLayout rootView;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  /**
   * Both images share a type, so swapping the two arguments still compiles and binds them
   * reversed.
   */
  public TwoImageBinding(ConstraintLayout rootView, ImageView imageOne, ImageView imageTwo) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
  }

  @Override
  public final View saveibgomer() {
    return rootView;
  }

}

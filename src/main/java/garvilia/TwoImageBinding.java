/*
 * Pairs a background ImageView and a title ImageView with their ConstraintLayout root; the
 * constructor stores them unchanged.
 */
package garvilia;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoImageBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ImageView ivItemUserInfoBg;

  public final ImageView ivUserInfoTitle;

  /**
   * Both images share a type, so argument order alone decides which is the background.
   */
  public TwoImageBinding(ConstraintLayout rootView, ImageView ivItemUserInfoBg, ImageView ivUserInfoTitle) {
    this.rootView = rootView;
    this.ivItemUserInfoBg = ivItemUserInfoBg;
    this.ivUserInfoTitle = ivUserInfoTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}

/*
 * Gives typed access to a paging layout holding a ViewPager, two ImageViews named leftView and
 * rightView, and a BlurView header inside a ConstraintLayout root. The constructor takes the views
 * in field order and only stores them, and getRoot returns the root.
 */
package garvilia;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import eightbitlab.com.blurview.BlurView;

public final class BlurPagerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BlurView headBlurView;

  public final ImageView leftView;

  public final ImageView rightView;

  public final ViewPager vPager;

  public BlurPagerBinding(ConstraintLayout rootView, BlurView headBlurView,
      ImageView leftView, ImageView rightView, ViewPager vPager) {
    this.rootView = rootView;
    this.headBlurView = headBlurView;
    this.leftView = leftView;
    this.rightView = rightView;
    this.vPager = vPager;
  }

  // Root view of the layout.
  @Override
  public final View getRoot() {
    return rootView;
  }
}

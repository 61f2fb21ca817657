/*
 * Immutable holder for a pager screen: a ConstraintLayout root with three ImageViews, a
 * RecyclerView, two plain Views and a ViewPager2. The constructor stores each argument in order,
 * and getRoot returns the layout.
 */
package app.ui.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** ViewBinding for pager layout. */
public final class PagerBinding implements ViewBinding {

  public final ConstraintLayout root;

  /**
   * ivBack, imageSecond and imageThird share one type, so swapping them at the call site compiles
   * silently.
   */
  public final ImageView ivBack;

  public final ImageView imageSecond;

  public final ImageView imageThird;

  public final RecyclerView recyclerView;

  /**
   * viewTop and viewBottom are both plain View, so only argument position tells them apart.
   */
  public final View viewTop;

  public final View viewBottom;

  /**
   * A ViewPager2, set up through its own adapter rather than through this binding.
   */
  public final ViewPager2 viewPager;

  public PagerBinding(
      ConstraintLayout root,
      ImageView ivBack,
      ImageView imageSecond,
      ImageView imageThird,
      RecyclerView recyclerView,
      View viewTop,
      View viewBottom,
      ViewPager2 viewPager) {
    this.root = root;
    this.ivBack = ivBack;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.recyclerView = recyclerView;
    this.viewTop = viewTop;
    this.viewBottom = viewBottom;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}

/*
 * Collects the views of one layout: a ViewPager2 with a RadioGroup of tabs, a FrameLayout
 * container, several plain Views for bars, divider and overlays, and three nested bindings from
 * another package. The constructor stores everything as given, and getRoot returns the outer
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import valretec.ItemChatUserInfoBinding;
import valretec.LayoutBinding;
import valretec.RecordStatusBinding;

public final class MainBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * bottomBar, topBar, divider, overlayTop and overlayBottom are all plain View. Only View methods
   * apply to them, and any two can be swapped at the constructor without a compile error.
   */
  public final View bottomBar;

  public final FrameLayout container;

  public final View divider;

  public final LayoutBinding headerBinding;

  public final ItemChatUserInfoBinding itemBinding;

  public final RadioGroup tabGroup;

  public final View topBar;

  public final RecordStatusBinding statusBinding;

  public final ViewPager2 viewPager;

  public final View overlayTop;

  public final View overlayBottom;

  /**
   * Parameter order differs from field order: topBar follows bottomBar, statusBinding comes before
   * itemBinding, and viewPager is last.
   */
  public MainBinding(ConstraintLayout rootView, View bottomBar,
      View topBar, FrameLayout container, View divider,
      LayoutBinding headerBinding, RecordStatusBinding statusBinding,
      ItemChatUserInfoBinding itemBinding, RadioGroup tabGroup,
      View overlayTop, View overlayBottom, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.topBar = topBar;
    this.container = container;
    this.divider = divider;
    this.headerBinding = headerBinding;
    this.statusBinding = statusBinding;
    this.itemBinding = itemBinding;
    this.tabGroup = tabGroup;
    this.overlayTop = overlayTop;
    this.overlayBottom = overlayBottom;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

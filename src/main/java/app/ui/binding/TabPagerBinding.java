/*
 * Keeps a ViewPager, a MagicIndicator tab strip and two divider views under a ConstraintLayout
 * root, all as final fields the constructor fills.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TabPagerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View bottomDivider;

  public final MagicIndicator indicator;

  public final View topDivider;

  public final ViewPager viewPager;

  /**
   * rootView is the third argument, not the first. topDivider and bottomDivider are both plain
   * Views, so swapping them compiles.
   */
  public TabPagerBinding(View topDivider, View bottomDivider, ConstraintLayout rootView,
      ViewPager viewPager, MagicIndicator indicator) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.indicator = indicator;
    this.bottomDivider = bottomDivider;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

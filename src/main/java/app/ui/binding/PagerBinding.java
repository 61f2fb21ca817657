/*
 * Groups a root ConstraintLayout with a FrameLayout, a MagicIndicator and a ViewPager, stored once
 * and read through final fields; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class PagerBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final FrameLayout indicatorContainer;

  @NonNull public final MagicIndicator magicIndicator;

  @NonNull public final ViewPager viewPager;

  /**
   * Nothing here links magicIndicator to viewPager or gives the pager an adapter, so the indicator
   * only follows page changes once the caller wires the two together.
   */
  public PagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout indicatorContainer, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

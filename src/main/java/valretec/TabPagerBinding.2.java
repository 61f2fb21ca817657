package valretec;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import sayjadthmer.sagnbrlamer_2;

public final  class TabPagerBinding implements sagnbrlamer_2 {
  @NonNull
  public final LinearLayout rootView;
  @Nullable
  public final MagicIndicator magicIndicator;
  @Nullable
  public final LayoutBinding layoutBinding;
  @Nullable
  public final ViewPager viewPager;

  /**
   * Arguments map by position: fl is the MagicIndicator, view a nested LayoutBinding and imageView
   * the ViewPager. saveibgomer returns this LinearLayout, not the nested binding's root.
   */
  public TabPagerBinding(@NonNull LinearLayout rootView,
                         @Nullable MagicIndicator fl,
                         @Nullable LayoutBinding view,
                         @Nullable ViewPager imageView) {
    this.rootView = rootView;
    this.magicIndicator = fl;
    this.layoutBinding = view;
    this.viewPager = imageView;
  }

  @Override
  public View saveibgomer() {
    return rootView;
  }

}

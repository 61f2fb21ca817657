package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * The dot icons are fixed at four fields. Another dot needs a new field and constructor parameter.
 */
public final class RoomBannerHolder implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView dotIcon1;

  @NonNull
  public final ImageView dotIcon2;

  @NonNull
  public final ImageView dotIcon3;

  @NonNull
  public final ImageView dotIcon4;

  @NonNull
  public final ViewPager2 bannerPager;

  /**
   * dotIcon1 to dotIcon4 are taken in order. They share a type, so passing them out of order
   * compiles.
   */
  public RoomBannerHolder(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ImageView dotIcon1,
      @NonNull ImageView dotIcon2, @NonNull ImageView dotIcon3, @NonNull ImageView dotIcon4,
      @NonNull ViewPager2 bannerPager) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.dotIcon1 = dotIcon1;
    this.dotIcon2 = dotIcon2;
    this.dotIcon3 = dotIcon3;
    this.dotIcon4 = dotIcon4;
    this.bannerPager = bannerPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

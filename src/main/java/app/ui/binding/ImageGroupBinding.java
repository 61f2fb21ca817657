/*
 * Holds a set of image views that were already found elsewhere, as public final fields: a
 * background, three gift icons, three heads and three avatars. A binder can then set them without
 * looking them up again. Unlike the bind-based classes, it does no lookup or null check of its
 * own, so the caller must find every view and pass it in the constructor's order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.view.ImageRoundCircleView;
import com.base.common.widget.RoundImageView;

/**
 * View binding of the layout that RoomBannerBinder inflates: its root and the views the code looks
 * up, in the order RoomBannerBinder passes them.
 */
public final class ImageGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivCelebrityBg;

  @NonNull
  public final ImageView ivGiftIcon1;

  @NonNull
  public final ImageView ivGiftIcon2;

  @NonNull
  public final ImageView ivGiftIcon3;

  @NonNull
  public final ImageView ivHead1;

  @NonNull
  public final ImageView ivHead2;

  @NonNull
  public final ImageView ivHead3;

  @NonNull
  public final ImageRoundCircleView ivUserAvatar1;

  @NonNull
  public final ImageRoundCircleView ivUserAvatar2;

  @NonNull
  public final ImageRoundCircleView ivUserAvatar3;

  /**
   * Stored as given and never read inside this class; its meaning comes from whoever constructs
   * the binding.
   */
  public final int variant;

  /**
   * The views must already be resolved. The numbered icon, head and avatar slots keep exactly the
   * position they are given, so passing them out of 1-2-3 order binds them to the wrong fields
   * without any error.
   */
  public ImageGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivCelebrityBg,
      @NonNull ImageView ivGiftIcon1,
      @NonNull ImageView ivGiftIcon2,
      @NonNull ImageView ivGiftIcon3,
      @NonNull ImageView ivHead1,
      @NonNull ImageView ivHead2,
      @NonNull ImageView ivHead3,
      @NonNull ImageRoundCircleView ivUserAvatar1,
      @NonNull ImageRoundCircleView ivUserAvatar2,
      @NonNull ImageRoundCircleView ivUserAvatar3,
      int variant) {
    this.rootView = rootView;
    this.ivCelebrityBg = ivCelebrityBg;
    this.ivGiftIcon1 = ivGiftIcon1;
    this.ivGiftIcon2 = ivGiftIcon2;
    this.ivGiftIcon3 = ivGiftIcon3;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivHead3 = ivHead3;
    this.ivUserAvatar1 = ivUserAvatar1;
    this.ivUserAvatar2 = ivUserAvatar2;
    this.ivUserAvatar3 = ivUserAvatar3;
    this.variant = variant;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object that is also exposed as the public rootView field.
    return rootView;
  }
}

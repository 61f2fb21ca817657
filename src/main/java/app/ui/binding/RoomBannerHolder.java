/*
 * Keeps a ConstraintLayout root, a FrameLayout, four ImageViews and a ViewPager2 as public final
 * fields, each set once in the constructor. Callers reach the pager and the images directly, while
 * getRoot exposes only the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;


public final class RoomBannerHolder implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVoiceRoomVipBack;

  @NonNull
  public final ImageView imgVipNext;

  @NonNull
  public final ImageView imgVipPrevious;

  @NonNull
  public final ImageView imgVipSelected;

  @NonNull
  public final ImageView imgVoiceRoomVipDescribe;

  /**
   * The pager is stored as it is. Nothing here sets its adapter or page callbacks, so the holder's
   * owner must attach them.
   */
  @NonNull
  public final ViewPager2 vpVoiceRoomVip;

  /**
   * imgVipNext to imgVoiceRoomVipDescribe are taken in order. They share a type, so passing them out of order
   * compiles.
   */
  public RoomBannerHolder(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVoiceRoomVipBack, @NonNull ImageView imgVipNext,
      @NonNull ImageView imgVipPrevious, @NonNull ImageView imgVipSelected, @NonNull ImageView imgVoiceRoomVipDescribe,
      @NonNull ViewPager2 vpVoiceRoomVip) {
    // The @NonNull marks are lint hints, not runtime checks, so a null passed here shows up only
    // later, when that field is first used.
    this.rootView = rootView;
    this.flVoiceRoomVipBack = flVoiceRoomVipBack;
    this.imgVipNext = imgVipNext;
    this.imgVipPrevious = imgVipPrevious;
    this.imgVipSelected = imgVipSelected;
    this.imgVoiceRoomVipDescribe = imgVoiceRoomVipDescribe;
    this.vpVoiceRoomVip = vpVoiceRoomVip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds the views of the PK host layout as public final fields filled by a public constructor.
 * With no inflate or bind here, the caller finds each view and passes them in, in parameter order.
 * hostMic differs from the rest: it is a nested PkMicSeatBinding rather than a View, so its own
 * views are reached through it.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.PkMicSeatBinding;
import com.base.common.widget.GradientMarqueeTextView;
import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.MySvgaImageView;

/**
 * View binding of the layout that RoomPkHostFragment inflates: its root and the views the code
 * looks up, in the order RoomPkHostFragment passes them.
 */
public final class FragmentRoomPkHostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A child binding, not a view; getRoot() returns only rootView, never the root of hostMic.
   */
  @NonNull
  public final PkMicSeatBinding hostMic;

  @NonNull
  public final ImageView ivMvpAvatar;

  /**
   * ivMvpSeat is a MySvgaImageView, while the matching ivStarSeat is a plain ImageView.
   */
  @NonNull
  public final MySvgaImageView ivMvpSeat;

  @NonNull
  public final ImageView ivStarAvatar;

  @NonNull
  public final ImageView ivStarSeat;

  /**
   * The name fields are GradientMarqueeTextView and the value fields are MarqueeTextView, for both
   * MVP and star.
   */
  @NonNull
  public final GradientMarqueeTextView tvMvpName;

  @NonNull
  public final MarqueeTextView tvMvpValue;

  @NonNull
  public final GradientMarqueeTextView tvStarName;

  @NonNull
  public final MarqueeTextView tvStarValue;

  public FragmentRoomPkHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull PkMicSeatBinding hostMic,
      @NonNull ImageView ivMvpAvatar,
      @NonNull MySvgaImageView ivMvpSeat,
      @NonNull ImageView ivStarAvatar,
      @NonNull ImageView ivStarSeat,
      @NonNull GradientMarqueeTextView tvMvpName,
      @NonNull MarqueeTextView tvMvpValue,
      @NonNull GradientMarqueeTextView tvStarName,
      @NonNull MarqueeTextView tvStarValue) {
    this.rootView = rootView;
    this.hostMic = hostMic;
    this.ivMvpAvatar = ivMvpAvatar;
    this.ivMvpSeat = ivMvpSeat;
    this.ivStarAvatar = ivStarAvatar;
    this.ivStarSeat = ivStarSeat;
    this.tvMvpName = tvMvpName;
    this.tvMvpValue = tvMvpValue;
    this.tvStarName = tvStarName;
    this.tvStarValue = tvStarValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * A plain holder of views that the caller finds and passes in. It has no inflate or bind, so
 * nothing here checks that a view exists, and getRoot returns the root given to the constructor.
 * The fields form three numbered groups, each with a head image, a picture and a marquee name,
 * plus one background image and an int. All fields are public and final, so a binding stays fixed
 * once built and callers read the views directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.view.ImageRoundCircleView;
import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.RoundImageView;

/**
 * View binding of the layout that RoomBannerBinder inflates: its root and the views the code looks
 * up, in the order RoomBannerBinder passes them.
 */
public final class EffectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRankingMonthUserHead1;

  @NonNull
  public final ImageView ivRankingMonthUserHead2;

  @NonNull
  public final ImageView ivRankingMonthUserHead3;

  @NonNull
  public final ImageRoundCircleView ivRankingMonthUserPicture1;

  @NonNull
  public final ImageRoundCircleView ivRankingMonthUserPicture2;

  @NonNull
  public final ImageRoundCircleView ivRankingMonthUserPicture3;

  @NonNull
  public final RoundImageView ivRankingWeekBg;

  @NonNull
  public final MarqueeTextView tvRankingMonthUserName1;

  @NonNull
  public final MarqueeTextView tvRankingMonthUserName2;

  @NonNull
  public final MarqueeTextView tvRankingMonthUserName3;

  public final int variant;

  /**
   * Every view argument is annotated non-null, but nothing here checks it. The caller must pass
   * views already found in the same inflated layout, and they are stored in parameter order.
   */
  public EffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRankingMonthUserHead1,
      @NonNull ImageView ivRankingMonthUserHead2,
      @NonNull ImageView ivRankingMonthUserHead3,
      @NonNull ImageRoundCircleView ivRankingMonthUserPicture1,
      @NonNull ImageRoundCircleView ivRankingMonthUserPicture2,
      @NonNull ImageRoundCircleView ivRankingMonthUserPicture3,
      @NonNull RoundImageView ivRankingWeekBg,
      @NonNull MarqueeTextView tvRankingMonthUserName1,
      @NonNull MarqueeTextView tvRankingMonthUserName2,
      @NonNull MarqueeTextView tvRankingMonthUserName3,
      int variant) {
    this.rootView = rootView;
    this.ivRankingMonthUserHead1 = ivRankingMonthUserHead1;
    this.ivRankingMonthUserHead2 = ivRankingMonthUserHead2;
    this.ivRankingMonthUserHead3 = ivRankingMonthUserHead3;
    this.ivRankingMonthUserPicture1 = ivRankingMonthUserPicture1;
    this.ivRankingMonthUserPicture2 = ivRankingMonthUserPicture2;
    this.ivRankingMonthUserPicture3 = ivRankingMonthUserPicture3;
    this.ivRankingWeekBg = ivRankingWeekBg;
    this.tvRankingMonthUserName1 = tvRankingMonthUserName1;
    this.tvRankingMonthUserName2 = tvRankingMonthUserName2;
    this.tvRankingMonthUserName3 = tvRankingMonthUserName3;
    this.variant = variant;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

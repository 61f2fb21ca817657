/*
 * Holds a ConstraintLayout root and ten child views: three ImageViews, five MarqueeTextViews and
 * two TextViews. It has no inflate or bind, so all lookup and error handling belong to the code
 * that calls the public constructor. The class itself neither searches by id nor checks for null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.MarqueeTextView;

/**
 * View binding of the layout that PkRankTopListFragment inflates: its root and the views the code
 * looks up, in the order PkRankTopListFragment passes them.
 */
public final class FragmentPkRankTopListBinding implements ViewBinding {
  /**
   * Public, so callers can read it directly as well as through getRoot; both give the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPkRankingTopListTop1Avatar;

  @NonNull
  public final ImageView ivPkRankingTopListTop2Avatar;

  @NonNull
  public final ImageView ivPkRankingTopListTop3Avatar;

  @NonNull
  public final TextView pcvPkRanking;

  @NonNull
  public final MarqueeTextView tvPkRankingTopListTop1Nickname;

  @NonNull
  public final MarqueeTextView tvPkRankingTopListTop1Number;

  @NonNull
  public final MarqueeTextView tvPkRankingTopListTop2Nickname;

  @NonNull
  public final MarqueeTextView tvPkRankingTopListTop2Number;

  @NonNull
  public final MarqueeTextView tvPkRankingTopListTop3Nickname;

  @NonNull
  public final TextView tvPkRankingTopListTop3Number;

  public FragmentPkRankTopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPkRankingTopListTop1Avatar,
      @NonNull ImageView ivPkRankingTopListTop2Avatar,
      @NonNull ImageView ivPkRankingTopListTop3Avatar,
      @NonNull TextView pcvPkRanking,
      @NonNull MarqueeTextView tvPkRankingTopListTop1Nickname,
      @NonNull MarqueeTextView tvPkRankingTopListTop1Number,
      @NonNull MarqueeTextView tvPkRankingTopListTop2Nickname,
      @NonNull MarqueeTextView tvPkRankingTopListTop2Number,
      @NonNull MarqueeTextView tvPkRankingTopListTop3Nickname,
      @NonNull TextView tvPkRankingTopListTop3Number) {
    this.rootView = rootView;
    this.ivPkRankingTopListTop1Avatar = ivPkRankingTopListTop1Avatar;
    this.ivPkRankingTopListTop2Avatar = ivPkRankingTopListTop2Avatar;
    this.ivPkRankingTopListTop3Avatar = ivPkRankingTopListTop3Avatar;
    this.pcvPkRanking = pcvPkRanking;
    this.tvPkRankingTopListTop1Nickname = tvPkRankingTopListTop1Nickname;
    this.tvPkRankingTopListTop1Number = tvPkRankingTopListTop1Number;
    this.tvPkRankingTopListTop2Nickname = tvPkRankingTopListTop2Nickname;
    this.tvPkRankingTopListTop2Number = tvPkRankingTopListTop2Number;
    this.tvPkRankingTopListTop3Nickname = tvPkRankingTopListTop3Nickname;
    this.tvPkRankingTopListTop3Number = tvPkRankingTopListTop3Number;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same root object that was passed to the constructor.
    return rootView;
  }
}

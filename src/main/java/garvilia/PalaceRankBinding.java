/*
 * Gathers the views of a ranking layout into final fields. These are three numbered top slots,
 * each spread over an ImageView rvTopN, a MarqueeTextView tvTopN and a TextView tvGoldTopN; a
 * RecyclerView list; a group of mine views; and RadioGroup, period-selector and countdown widgets.
 * Everything is passed once through the constructor and stored as given.
 */
package garvilia;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.PalaceRankLayout;
import com.base.common.widget.RankCountDownLayout;
import com.base.common.widget.RankPeriodSelector;

/**
 * The root is a PalaceRankLayout rather than a ConstraintLayout; getRoot returns it widened to
 * View.
 */
public final class PalaceRankBinding implements ViewBinding {
  public final PalaceRankLayout rootView;

  public final ConstraintLayout contentConstraintLayout;

  public final ImageView imgMineAvatar;

  public final RankCountDownLayout llRankRichTopCountDown;

  public final RankPeriodSelector rankPeriodSelector;

  public final ImageView rankScene;

  /**
   * rankLine is typed only as View, so just View methods are reachable without a cast.
   */
  public final View rankLine;

  public final RadioGroup rgRankType;

  public final RecyclerView rvRichList;

  /**
   * rvTop1 to rvTop3 are ImageViews, not RecyclerViews; rvRichList is the only list here.
   */
  public final ImageView rvTop1;

  public final ImageView rvTop2;

  public final ImageView rvTop3;

  public final TextView tvGoldTop1;

  public final TextView tvGoldTop2;

  public final TextView tvGoldTop3;

  /**
   * tvMine, tvMineGold, tvMineName and imgMineAvatar make up the mine group. The first two are
   * plain TextViews, the name is a MarqueeTextView and the avatar is an ImageView.
   */
  public final TextView tvMine;

  public final TextView tvMineGold;

  public final MarqueeTextView tvMineName;

  public final MarqueeTextView tvTop1;

  public final MarqueeTextView tvTop2;

  public final MarqueeTextView tvTop3;

  /**
   * The twenty-one parameters follow field order exactly. Keeping each slot's views together, such
   * as rvTop1 with tvTop1 and tvGoldTop1, depends on the caller passing them in the right
   * positions, since swapping two ImageViews or two TextViews still compiles.
   */
  public PalaceRankBinding(PalaceRankLayout rootView,
      ConstraintLayout contentConstraintLayout, ImageView imgMineAvatar,
      RankCountDownLayout llRankRichTopCountDown,
      RankPeriodSelector rankPeriodSelector, ImageView rankScene,
      View rankLine, RadioGroup rgRankType,
      RecyclerView rvRichList, ImageView rvTop1, ImageView rvTop2,
      ImageView rvTop3, TextView tvGoldTop1,
      TextView tvGoldTop2, TextView tvGoldTop3, TextView tvMine,
      TextView tvMineGold, MarqueeTextView tvMineName,
      MarqueeTextView tvTop1, MarqueeTextView tvTop2,
      MarqueeTextView tvTop3) {
    this.rootView = rootView;
    this.contentConstraintLayout = contentConstraintLayout;
    this.imgMineAvatar = imgMineAvatar;
    this.llRankRichTopCountDown = llRankRichTopCountDown;
    this.rankPeriodSelector = rankPeriodSelector;
    this.rankScene = rankScene;
    this.rankLine = rankLine;
    this.rgRankType = rgRankType;
    this.rvRichList = rvRichList;
    this.rvTop1 = rvTop1;
    this.rvTop2 = rvTop2;
    this.rvTop3 = rvTop3;
    this.tvGoldTop1 = tvGoldTop1;
    this.tvGoldTop2 = tvGoldTop2;
    this.tvGoldTop3 = tvGoldTop3;
    this.tvMine = tvMine;
    this.tvMineGold = tvMineGold;
    this.tvMineName = tvMineName;
    this.tvTop1 = tvTop1;
    this.tvTop2 = tvTop2;
    this.tvTop3 = tvTop3;
  }

  // Root view of the layout.
  @Override
  public final View getRoot() {
    return rootView;
  }
}

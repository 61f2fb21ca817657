package garvilia;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.PalaceRankLayout;
import com.base.common.widget.RankCountDownLayout;
import com.base.common.widget.RankPeriodSelector;

import sayjadthmer.sagnbrlamer_2;

/**
 * The root is a PalaceRankLayout rather than a ConstraintLayout; saveibgomer returns it widened to
 * View.
 */
public final class PalaceRankBinding implements sagnbrlamer_2 {
  public final PalaceRankLayout rootView;

  public final ConstraintLayout contentConstraintLayout;

  public final ImageView ivBg;

  public final RankCountDownLayout layoutCountDown;

  public final RankPeriodSelector layoutPeriodSelector;

  public final ImageView rankIcon;

  public final View rankLine;

  /**
   * Selection state lives in the RadioGroup itself; this binding stores no checked id.
   */
  public final RadioGroup rankRadioGroup;

  public final RecyclerView recyclerView;

  public final ImageView rvHead;

  public final ImageView rvHGold;

  public final ImageView rvHonor;

  public final TextView tvCountTitle;

  public final TextView tvCountTitle6;

  public final TextView tvMyLevel;

  public final TextView tvMyNum1;

  public final TextView tvMyNum2;

  public final MarqueeTextView tvRankHrNum;

  public final MarqueeTextView tvRankName;

  public final MarqueeTextView tvSubTitle;

  public final MarqueeTextView tvTitle;

  /**
   * Twenty-one arguments in field order. Many share a type: five ImageViews, five TextViews and
   * four MarqueeTextViews. A swapped pair within one of those groups still compiles but binds the
   * wrong view.
   */
  public PalaceRankBinding(PalaceRankLayout rootView,
      ConstraintLayout contentConstraintLayout, ImageView ivBg,
      RankCountDownLayout layoutCountDown,
      RankPeriodSelector layoutPeriodSelector, ImageView rankIcon,
      View rankLine, RadioGroup rankRadioGroup,
      RecyclerView recyclerView, ImageView rvHead, ImageView rvHGold,
      ImageView rvHonor, TextView tvCountTitle,
      TextView tvCountTitle6, TextView tvMyLevel, TextView tvMyNum1,
      TextView tvMyNum2, MarqueeTextView tvRankHrNum,
      MarqueeTextView tvRankName, MarqueeTextView tvSubTitle,
      MarqueeTextView tvTitle) {
    this.rootView = rootView;
    this.contentConstraintLayout = contentConstraintLayout;
    this.ivBg = ivBg;
    this.layoutCountDown = layoutCountDown;
    this.layoutPeriodSelector = layoutPeriodSelector;
    this.rankIcon = rankIcon;
    this.rankLine = rankLine;
    this.rankRadioGroup = rankRadioGroup;
    this.recyclerView = recyclerView;
    this.rvHead = rvHead;
    this.rvHGold = rvHGold;
    this.rvHonor = rvHonor;
    this.tvCountTitle = tvCountTitle;
    this.tvCountTitle6 = tvCountTitle6;
    this.tvMyLevel = tvMyLevel;
    this.tvMyNum1 = tvMyNum1;
    this.tvMyNum2 = tvMyNum2;
    this.tvRankHrNum = tvRankHrNum;
    this.tvRankName = tvRankName;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  // Root view of the layout.
  @Override
  public final View saveibgomer() {
    return rootView;
  }
}

/*
 * Collects the views of a layout whose root is a PalaceRankLayout: a RecyclerView, a RadioGroup of
 * tabs, a period selector, a countdown, and numbered image, title and marquee name slots. The
 * constructor only assigns its twenty-one arguments to final fields, with no checks, so a null or
 * misplaced view surfaces only where a caller later touches that field. getRoot returns the
 * PalaceRankLayout.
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

public final class RankCharmBinding implements ViewBinding {

  public final PalaceRankLayout rootView;

  public final ConstraintLayout container;

  public final ImageView imageOne;

  public final RankCountDownLayout countDownLayout;

  public final RankPeriodSelector periodSelector;

  public final ImageView crownImage;

  /**
   * Typed as plain View, so any view subclass fits here.
   */
  public final View divider;

  public final RadioGroup tabGroup;

  public final RecyclerView rankList;

  public final ImageView imageThree;

  public final ImageView imageTwo;

  public final ImageView imageFour;

  public final TextView titleOne;

  public final TextView titleTwo;

  public final TextView scoreText;

  public final TextView scoreLabel;

  public final TextView hintText;

  public final MarqueeTextView nameOne;

  public final MarqueeTextView nameTwo;

  public final MarqueeTextView nameThree;

  public final MarqueeTextView nameFour;

  /**
   * Argument order does not follow the numbering: the images arrive as imageOne, then imageThree,
   * imageTwo, imageFour. Because those four share the ImageView type, and the four names share
   * MarqueeTextView, a caller passing arguments by position can swap slots without a compile
   * error.
   */
  public RankCharmBinding(PalaceRankLayout rootView, ConstraintLayout container,
      ImageView imageOne, RankCountDownLayout countDownLayout,
      RankPeriodSelector periodSelector, ImageView crownImage,
      View divider, RadioGroup tabGroup, RecyclerView rankList,
      ImageView imageThree, ImageView imageTwo, ImageView imageFour,
      TextView titleOne, TextView titleTwo, TextView scoreText,
      TextView scoreLabel, TextView hintText, MarqueeTextView nameOne,
      MarqueeTextView nameTwo, MarqueeTextView nameThree,
      MarqueeTextView nameFour) {
    this.rootView = rootView;
    this.container = container;
    this.imageOne = imageOne;
    this.countDownLayout = countDownLayout;
    this.periodSelector = periodSelector;
    this.crownImage = crownImage;
    this.divider = divider;
    this.tabGroup = tabGroup;
    this.rankList = rankList;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.imageFour = imageFour;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
    this.scoreText = scoreText;
    this.scoreLabel = scoreLabel;
    this.hintText = hintText;
    this.nameOne = nameOne;
    this.nameTwo = nameTwo;
    this.nameThree = nameThree;
    this.nameFour = nameFour;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}

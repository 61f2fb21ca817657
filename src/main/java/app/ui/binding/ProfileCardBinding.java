/*
 * Collects the views of a card that combines images, a progress bar, two lists and several text
 * lines under a ConstraintLayout root, plus a ConstraintLayout Group. The constructor stores
 * seventeen views in matching final fields and getRoot returns the root; no view is set up here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ProfileCardBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * A Group draws nothing itself; setting its visibility applies that visibility to every view it
   * references in the layout, so hiding it hides all of them at once.
   */
  @NonNull public final Group clActRankingGroup;

  @NonNull public final ImageView ivActClose;

  @NonNull public final ImageView backImage;

  @NonNull public final ImageView avatarImage;

  @NonNull public final ImageView ivRankingAvatar3;

  @NonNull public final ImageView iconOne;

  @NonNull public final ImageView iconThree;

  @NonNull public final ImageView iconFour;

  @NonNull public final ProgressBar progressbar;

  @NonNull public final RecyclerView gridList;

  @NonNull public final RecyclerView rvPrize;

  @NonNull public final TextView tvPercent;

  @NonNull public final TextView subtitleText;

  @NonNull public final ImageView badgeImage;

  @NonNull public final TextView tvResetTimeDown;

  @NonNull public final TextView descText;

  /**
   * Eight ImageView, four TextView and two RecyclerView parameters mean most slots share a type
   * with others, so a misordered call, such as swapping gridList and rvPrize, compiles and binds
   * the wrong view.
   */
  public ProfileCardBinding(@NonNull ConstraintLayout rootView, @NonNull Group clActRankingGroup,
      @NonNull ImageView ivActClose, @NonNull ImageView backImage, @NonNull ImageView avatarImage,
      @NonNull ImageView ivRankingAvatar3, @NonNull ImageView iconOne, @NonNull ImageView iconThree,
      @NonNull ImageView iconFour, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView gridList, @NonNull RecyclerView rvPrize, @NonNull TextView tvPercent,
      @NonNull TextView subtitleText, @NonNull ImageView badgeImage, @NonNull TextView tvResetTimeDown,
      @NonNull TextView descText) {
    this.rootView = rootView;
    this.clActRankingGroup = clActRankingGroup;
    this.ivActClose = ivActClose;
    this.backImage = backImage;
    this.avatarImage = avatarImage;
    this.ivRankingAvatar3 = ivRankingAvatar3;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.progressbar = progressbar;
    this.gridList = gridList;
    this.rvPrize = rvPrize;
    this.tvPercent = tvPercent;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
    this.tvResetTimeDown = tvResetTimeDown;
    this.descText = descText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Gathers the child views of a member list item under one ConstraintLayout root, among them avatar
 * and background images, rank frame overlays, an online-member view, tag and bottom containers and
 * several text lines. The constructor takes twenty views in a fixed order and stores each in a
 * matching final field, and getRoot returns the root. No view is configured here; putting data
 * into them is left to whoever holds this object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.RoomHomeListOnlineMemberView;
import com.model.room.widget.RankFrameCoverImageView;

public final class MemberItemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView backgroundImage;

  /**
   * seatFrameTop and seatFrameBottom are both plain Views, so swapping them in the constructor
   * call compiles and goes unnoticed.
   */
  @NonNull public final View seatFrameTop;

  @NonNull public final View seatFrameBottom;

  @NonNull public final TextView nicknameText;

  @NonNull public final ImageView avatarImage;

  @NonNull public final ImageView levelIcon;

  @NonNull public final ImageView hostIcon;

  /**
   * rankFrameView and rankFrameSmall share the type RankFrameCoverImageView, and only argument
   * position tells them apart.
   */
  @NonNull public final RankFrameCoverImageView rankFrameView;

  @NonNull public final ImageView vipIcon;

  @NonNull public final RankFrameCoverImageView rankFrameSmall;

  @NonNull public final RoomHomeListOnlineMemberView onlineMemberView;

  @NonNull public final ImageView giftIcon;

  @NonNull public final LinearLayout tagContainer;

  @NonNull public final TextView wealthText;

  @NonNull public final TextView ageText;

  @NonNull public final MarqueeTextView marqueeName;

  @NonNull public final TextView distanceText;

  @NonNull public final ConstraintLayout infoContainer;

  @NonNull public final LinearLayout bottomContainer;

  /**
   * Six ImageView and four TextView parameters sit among the rest, so keeping each argument in its
   * declared slot is the only guard against, for example, binding ageText to the view meant for
   * wealthText.
   */
  public MemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull View seatFrameTop,
      @NonNull View seatFrameBottom, @NonNull TextView nicknameText,
      @NonNull ImageView avatarImage, @NonNull ImageView levelIcon, @NonNull ImageView hostIcon,
      @NonNull RankFrameCoverImageView rankFrameView, @NonNull ImageView vipIcon,
      @NonNull RankFrameCoverImageView rankFrameSmall,
      @NonNull RoomHomeListOnlineMemberView onlineMemberView, @NonNull ImageView giftIcon,
      @NonNull LinearLayout tagContainer, @NonNull TextView wealthText,
      @NonNull TextView ageText, @NonNull MarqueeTextView marqueeName,
      @NonNull TextView distanceText, @NonNull ConstraintLayout infoContainer,
      @NonNull LinearLayout bottomContainer) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.seatFrameTop = seatFrameTop;
    this.seatFrameBottom = seatFrameBottom;
    this.nicknameText = nicknameText;
    this.avatarImage = avatarImage;
    this.levelIcon = levelIcon;
    this.hostIcon = hostIcon;
    this.rankFrameView = rankFrameView;
    this.vipIcon = vipIcon;
    this.rankFrameSmall = rankFrameSmall;
    this.onlineMemberView = onlineMemberView;
    this.giftIcon = giftIcon;
    this.tagContainer = tagContainer;
    this.wealthText = wealthText;
    this.ageText = ageText;
    this.marqueeName = marqueeName;
    this.distanceText = distanceText;
    this.infoContainer = infoContainer;
    this.bottomContainer = bottomContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

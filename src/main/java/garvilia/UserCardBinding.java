/*
 * Bundles the views of a user card under a ConstraintLayout root: an age and gender view, a
 * CpAvatarView, an avatar frame, a vip badge, three medal slots, an id, a region, a signature and
 * a gradient nickname. The constructor copies each of its fourteen arguments into a final field
 * without checks, and getRoot exposes the root, so a caller supplies every view once and then
 * reads them through these fields.
 */
package garvilia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.GradientMarqueeTextView;
import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.RoomUserMedalView;
import com.base.common.widget.UserAgeGenderView;
import com.base.common.widget.UserIdTextView;
import com.base.common.widget.cpView.CpAvatarView;

public final class UserCardBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final UserAgeGenderView ageGenderView;

  public final CpAvatarView cpInfoAvatar;

  public final ImageView avatarFrame;

  public final ImageView vipBadge;

  /**
   * The three medal slots share one type; the constructor assigns them in first, second, third
   * order, which callers must match.
   */
  public final RoomUserMedalView medalFirst;

  public final RoomUserMedalView medalSecond;

  public final RoomUserMedalView medalThird;

  public final View divider;

  /**
   * Typed AppCompatTextView despite its name, so it takes text calls and cannot hold child views.
   */
  public final AppCompatTextView infoContainer;

  public final UserIdTextView userIdText;

  public final MarqueeTextView regionText;

  public final TextView signatureText;

  public final GradientMarqueeTextView gradientNickname;

  public UserCardBinding(ConstraintLayout rootView, UserAgeGenderView ageGenderView,
      CpAvatarView cpInfoAvatar, ImageView avatarFrame, ImageView vipBadge,
      RoomUserMedalView medalFirst, RoomUserMedalView medalSecond,
      RoomUserMedalView medalThird, View divider,
      AppCompatTextView infoContainer, UserIdTextView userIdText,
      MarqueeTextView regionText, TextView signatureText,
      GradientMarqueeTextView gradientNickname) {
    this.rootView = rootView;
    this.ageGenderView = ageGenderView;
    this.cpInfoAvatar = cpInfoAvatar;
    this.avatarFrame = avatarFrame;
    this.vipBadge = vipBadge;
    this.medalFirst = medalFirst;
    this.medalSecond = medalSecond;
    this.medalThird = medalThird;
    this.divider = divider;
    this.infoContainer = infoContainer;
    this.userIdText = userIdText;
    this.regionText = regionText;
    this.signatureText = signatureText;
    this.gradientNickname = gradientNickname;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}

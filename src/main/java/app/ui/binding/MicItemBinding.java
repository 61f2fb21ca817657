/*
 * Binds a mic-seat item layout. bind looks up each required child by resource id under a given
 * root and stops at the first lookup that returns null. It then either builds the binding from the
 * found views or throws with the missing id's name. The constructor does no lookup and stores what
 * it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.GradientMarqueeTextView;
import com.base.common.widget.MarqueeTextView;
import com.cheers.samer.R;
import com.model.room.widgets.BaseRoomMicAvatar;
import com.model.room.widgets.emojigame.SendEmojiGameView;
import views.ViewFinder;

public final class MicItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BaseRoomMicAvatar avatarView;

  public final LinearLayout bgView;

  public final SendEmojiGameView sendEmojiView;

  public final GradientMarqueeTextView nicknameText;

  public final TextView positionText;

  public final MarqueeTextView weightText;

  public MicItemBinding(ConstraintLayout rootView, SendEmojiGameView sendEmojiView,
      LinearLayout bgView, GradientMarqueeTextView nicknameText,
      TextView positionText, MarqueeTextView weightText,
      BaseRoomMicAvatar avatarView) {
    this.rootView = rootView;
    this.sendEmojiView = sendEmojiView;
    this.bgView = bgView;
    this.nicknameText = nicknameText;
    this.positionText = positionText;
    this.weightText = weightText;
    this.avatarView = avatarView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the item's ConstraintLayout root, or the cast when the binding is built
   * throws ClassCastException. Lookups run in a fixed order, so if several views are absent, only
   * the first in that order is reported.
   */
  public static MicItemBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id just tried,
    // and the code after the block reports that id.
    missingId: {
      // This FrameLayout only has to exist; it is not passed to the constructor or kept.
      id = R.id.flVoiceRoomItemMicAvatar;
      FrameLayout flVoiceRoomItemMicAvatar = (FrameLayout) ViewFinder.findChildView(id, rootView);
      if (flVoiceRoomItemMicAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserEmoji;
      SendEmojiGameView sendEmojiView = (SendEmojiGameView) ViewFinder.findChildView(id, rootView);
      if (sendEmojiView == null) {
        break missingId;
      }

      id = R.id.llVoiceRoomItemMicCharm;
      LinearLayout bgView = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomItemMicNickname;
      GradientMarqueeTextView nicknameText = (GradientMarqueeTextView) ViewFinder.findChildView(id, rootView);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomItemMicPosition;
      TextView positionText = (TextView) ViewFinder.findChildView(id, rootView);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomItemMicWeight;
      MarqueeTextView weightText = (MarqueeTextView) ViewFinder.findChildView(id, rootView);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.vrVoiceRoomItemMicAvatar;
      BaseRoomMicAvatar avatarView = (BaseRoomMicAvatar) ViewFinder.findChildView(id, rootView);
      if (avatarView == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new MicItemBinding((ConstraintLayout) rootView, sendEmojiView, bgView, nicknameText, positionText, weightText, avatarView);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, if
    // the position text is absent, id still holds R.id.tvVoiceRoomItemMicPosition and that name
    // goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

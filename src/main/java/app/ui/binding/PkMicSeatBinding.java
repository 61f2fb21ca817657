/*
 * Wraps an already inflated seat view tree, resolving its host marker, crown, user-info row, mic
 * avatar, charm text, nickname, seat number and emoji view into final fields. There is no inflate
 * here: the caller owns the tree and passes its root to bind. bind checks the eight ids in a fixed
 * order and either returns a full binding or throws.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.base.common.widget.GradientMarqueeTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import com.model.room.widgets.BaseRoomMicAvatar;
import com.model.room.widgets.emojigame.SendEmojiGameView;
import views.ViewFinder;

/**
 * View binding of R.layout.item_room_pk_mic_seat: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class PkMicSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View hostIndicator;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final BaseRoomMicAvatar micAvatar;

  @NonNull
  public final TextView tvCharm;

  @NonNull
  public final GradientMarqueeTextView tvNickname;

  @NonNull
  public final TextView tvSeatNumber;

  @NonNull
  public final SendEmojiGameView userEmoji;

  private PkMicSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull View hostIndicator,
      @NonNull ImageView ivCrown,
      @NonNull LinearLayout llUserInfo,
      @NonNull BaseRoomMicAvatar micAvatar,
      @NonNull TextView tvCharm,
      @NonNull GradientMarqueeTextView tvNickname,
      @NonNull TextView tvSeatNumber,
      @NonNull SendEmojiGameView userEmoji) {
    this.rootView = rootView;
    this.hostIndicator = hostIndicator;
    this.ivCrown = ivCrown;
    this.llUserInfo = llUserInfo;
    this.micAvatar = micAvatar;
    this.tvCharm = tvCharm;
    this.tvNickname = tvNickname;
    this.tvSeatNumber = tvSeatNumber;
    this.userEmoji = userEmoji;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * bind does not inflate. rootView must already contain all eight ids, and rootView itself must
   * be a ConstraintLayout for the cast at the end.
   */
  @NonNull
  public static PkMicSeatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in field order starting from hostIndicator. If several views are missing, only
      // the first one is reported, because the block is left at the first null.
      id = R.id.hostIndicator;
      View hostIndicator = ViewFinder.findChildViewById(id, rootView);
      if (hostIndicator == null) {
        break missingId;
      }

      id = R.id.ivCrown;
      ImageView ivCrown = ViewFinder.findChildViewById(id, rootView);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewFinder.findChildViewById(id, rootView);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.micAvatar;
      BaseRoomMicAvatar micAvatar = ViewFinder.findChildViewById(id, rootView);
      if (micAvatar == null) {
        break missingId;
      }

      id = R.id.tvCharm;
      TextView tvCharm = ViewFinder.findChildViewById(id, rootView);
      if (tvCharm == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      GradientMarqueeTextView tvNickname = ViewFinder.findChildViewById(id, rootView);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvSeatNumber;
      TextView tvSeatNumber = ViewFinder.findChildViewById(id, rootView);
      if (tvSeatNumber == null) {
        break missingId;
      }

      id = R.id.userEmoji;
      SendEmojiGameView userEmoji = ViewFinder.findChildViewById(id, rootView);
      if (userEmoji == null) {
        break missingId;
      }
      // Reached only when all eight lookups returned non-null, so every @NonNull field really is
      // set.
      return new PkMicSeatBinding((ConstraintLayout) rootView, hostIndicator, ivCrown, llUserInfo,
          micAvatar, tvCharm, tvNickname, tvSeatNumber, userEmoji);
    }
    // For example, a layout without tvSeatNumber passes the first six checks and breaks with id at
    // R.id.tvSeatNumber. The message then ends with that id's full package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a room chat row's user part: a ConstraintLayout root with a nested ConstraintLayout, a
 * BubbleSvgaView, a FrameLayout, an ImageView, a BaseRoomMsgAvatar, a medal view, two marquee
 * texts and a divider. inflate builds the row from item_room_chat_with_user and passes its root to
 * bind. bind looks up each child by id, then either returns a full holder or throws, naming the
 * first absent id. The constructor can also wrap views found some other way.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.BubbleSvgaView;
import com.base.common.widget.GradientMarqueeTextView;
import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.RoomUserMedalView;
import com.cheers.samer.R;
import com.model.room.widgets.BaseRoomMsgAvatar;

import views.ViewFinder;

public final class RoomMsgHolder implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bubbleParent;

  @NonNull
  public final BubbleSvgaView bubbleView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RoomUserMedalView medalView;

  @NonNull
  public final MarqueeTextView tvAgent;

  @NonNull
  public final GradientMarqueeTextView gradientText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final BaseRoomMsgAvatar avatar;

  /**
   * Arguments bind by position. rootView and bubbleParent share a type, so swapping them compiles
   * silently and getRoot then returns the inner layout.
   */
  public RoomMsgHolder(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bubbleParent, @NonNull BubbleSvgaView bubbleView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView avatarImage,
      @NonNull RoomUserMedalView medalView, @NonNull MarqueeTextView tvAgent,
      @NonNull GradientMarqueeTextView gradientText, @NonNull View dividerView,
      @NonNull BaseRoomMsgAvatar avatar) {
    this.rootView = rootView;
    this.bubbleParent = bubbleParent;
    this.bubbleView = bubbleView;
    this.frameContainer = frameContainer;
    this.avatarImage = avatarImage;
    this.medalView = medalView;
    this.tvAgent = tvAgent;
    this.gradientText = gradientText;
    this.dividerView = dividerView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates R.layout.item_room_chat_with_user into {@code parent}: a room chat row's user part. */
  @NonNull
  public static RoomMsgHolder inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so layout params come from parent. The row is added afterwards
    // only when attachToParent is true, and bind runs either way.
    View root = inflater.inflate(R.layout.item_room_chat_with_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children under rootView in a fixed order, bubbleParent first and avatar last, and
   * stops at the first null. rootView must itself be a ConstraintLayout, because the final step
   * casts it.
   */
  @NonNull
  public static RoomMsgHolder bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that failed.
    int id;
    // Each break leaves this labeled block, skipping the return and landing at the throw below.
    // Reaching the end of the block means every view was found.
    missingId: {
      id = R.id.bubbleParent;
      ConstraintLayout bubbleParent = ViewFinder.findChildViewById(id, rootView);
      if (bubbleParent == null) {
        break missingId;
      }

      id = R.id.bubbleView;
      BubbleSvgaView bubbleView = ViewFinder.findChildViewById(id, rootView);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewFinder.findChildViewById(id, rootView);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewFinder.findChildViewById(id, rootView);
      if (avatarImage == null) {
        break missingId;
      }

      // If both medalView and tvAgent are absent, the break happens here and the message names
      // only medalView.
      id = R.id.medalView;
      RoomUserMedalView medalView = ViewFinder.findChildViewById(id, rootView);
      if (medalView == null) {
        break missingId;
      }

      id = R.id.tvAgent;
      MarqueeTextView tvAgent = ViewFinder.findChildViewById(id, rootView);
      if (tvAgent == null) {
        break missingId;
      }

      id = R.id.gradientText;
      GradientMarqueeTextView gradientText = ViewFinder.findChildViewById(id, rootView);
      if (gradientText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewFinder.findChildViewById(id, rootView);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.avatar;
      BaseRoomMsgAvatar avatar = ViewFinder.findChildViewById(id, rootView);
      if (avatar == null) {
        break missingId;
      }
      // Arguments follow the constructor's order with rootView first, so bubbleParent, the other
      // ConstraintLayout, never becomes the root.
      return new RoomMsgHolder((ConstraintLayout) rootView, bubbleParent, bubbleView,
          frameContainer, avatarImage, medalView, tvAgent, gradientText, dividerView, avatar);
    }
    // getResourceName returns the full package:type/entry form, for example a name ending in
    // id/avatar when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, the same type RoomFeedHolder.inflate throws for a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

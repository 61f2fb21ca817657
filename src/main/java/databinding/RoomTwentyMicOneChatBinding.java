/*
 * Binds R.layout.room_twenty_mic_one_chat: a ConstraintLayout root with a plain view bgViewLine,
 * four TextViews, a GradientMarqueeTextView and a BaseRoomMsgAvatar. inflate builds the tree
 * without a parent and passes it to bind. bind fetches the seven views in field order and throws
 * on the first that is missing. The holder it returns keeps the root for getRoot and the children
 * as public final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.GradientMarqueeTextView;
import com.model.room.widgets.BaseRoomMsgAvatar;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.room_twenty_mic_one_chat: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class RoomTwentyMicOneChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgViewLine;

  /**
   * flBubble is declared as TextView, so the layout must give this id to a TextView or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView flBubble;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvGift;

  /**
   * tvNickname and vrVoiceRoomAvatar use the app's own view classes, so the layout must declare
   * those classes or subclasses at these ids.
   */
  @NonNull
  public final GradientMarqueeTextView tvNickname;

  @NonNull
  public final BaseRoomMsgAvatar vrVoiceRoomAvatar;

  private RoomTwentyMicOneChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgViewLine,
      @NonNull TextView flBubble,
      @NonNull TextView tvAll,
      @NonNull TextView tvChat,
      @NonNull TextView tvGift,
      @NonNull GradientMarqueeTextView tvNickname,
      @NonNull BaseRoomMsgAvatar vrVoiceRoomAvatar) {
    this.rootView = rootView;
    this.bgViewLine = bgViewLine;
    this.flBubble = flBubble;
    this.tvAll = tvAll;
    this.tvChat = tvChat;
    this.tvGift = tvGift;
    this.tvNickname = tvNickname;
    this.vrVoiceRoomAvatar = vrVoiceRoomAvatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomTwentyMicOneChatBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes take effect only once the caller
    // attaches getRoot() to a container.
    return bind(inflater.inflate(R.layout.room_twenty_mic_one_chat, null, false));
  }

  @NonNull
  public static RoomTwentyMicOneChatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if tvAll is absent, id
    // is left at R.id.tvAll, the message names tvAll, and tvChat onward are never queried.
    missingId: {
      id = R.id.bgViewLine;
      View bgViewLine = ViewFinder.findChildViewById(id, rootView);
      if (bgViewLine == null) {
        break missingId;
      }

      id = R.id.flBubble;
      TextView flBubble = ViewFinder.findChildViewById(id, rootView);
      if (flBubble == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewFinder.findChildViewById(id, rootView);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = ViewFinder.findChildViewById(id, rootView);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewFinder.findChildViewById(id, rootView);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      GradientMarqueeTextView tvNickname = ViewFinder.findChildViewById(id, rootView);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.vrVoiceRoomAvatar;
      BaseRoomMsgAvatar vrVoiceRoomAvatar = ViewFinder.findChildViewById(id, rootView);
      if (vrVoiceRoomAvatar == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeeded. The root cast requires a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new RoomTwentyMicOneChatBinding((ConstraintLayout) rootView, bgViewLine, flBubble,
          tvAll, tvChat, tvGift, tvNickname, vrVoiceRoomAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package sharedbinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import sayjadthmer.sagnbrlamer_2;

/**
 * View binding of the layout fragment_room_preview_twenty_mic_chat: its root and the views the
 * code looks up, in the order RoomPreviewTwentyMicChatFragment passes them.
 */
public final class TwentyMicChatBinding implements sagnbrlamer_2 {
  public final int variant;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout rootView;

  public TwentyMicChatBinding(int variant,
      @NonNull View lineView,
      @NonNull LinearLayout rootView) {
    this.variant = variant;
    this.lineView = lineView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }
}

package sharedbinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout fragment_room_preview_twenty_mic_chat: its root and the views the
 * code looks up, in the order RoomPreviewTwentyMicChatFragment passes them.
 */
public final class TwentyMicChatBinding implements ViewBinding {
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
  public View getRoot() {
    return rootView;
  }
}

package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import sayjadthmer.sagnbrlamer_2;

/**
 * View binding of the layout item_room_text_chat: its root and the views the code looks up, in the
 * order TextChatViewHolder passes them.
 */
public final class RoomTextChatBinding implements sagnbrlamer_2 {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public RoomTextChatBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }
}

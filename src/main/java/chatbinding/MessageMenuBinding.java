/*
 * Holds six views that were found elsewhere and passed to the public constructor. There is no
 * inflate or bind here, so nothing checks them. The LinearLayout menuLayout serves as the root
 * that getRoot() returns.
 */
package chatbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The chat message long-press menu (R.layout.popup_chat_full_message_menu), looked up by
 * ChatFullMessageMenu and read by ChatActivity under these names.
 */
public final class MessageMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivArrowUp;

  public MessageMenuBinding(@NonNull LinearLayout menuLayout, @NonNull TextView tvCopy,
      @NonNull TextView tvDelete, @NonNull View divider, @NonNull ImageView ivArrowDown,
      @NonNull ImageView ivArrowUp) {
    this.menuLayout = menuLayout;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.divider = divider;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowUp = ivArrowUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return menuLayout;
  }
}

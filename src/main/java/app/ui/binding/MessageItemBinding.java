/*
 * Holds the views of a chat message row under a ConstraintLayout root, among them an avatar, a
 * nickname in a gradient marquee text view, a bubble, a message line and a nested RecyclerView.
 * Each view is stored once by the constructor and exposed as a final field, and getRoot returns
 * the root. Filling the views and setting up listView are left to the code that holds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.GradientMarqueeTextView;
import com.model.room.widgets.BaseRoomMsgAvatar;

public final class MessageItemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final View dividerView;

  @NonNull public final ImageView dismissImage;

  @NonNull public final BaseRoomMsgAvatar avatarView;

  @NonNull public final ImageView badgeImage;

  /**
   * A list nested inside a row; it needs its own adapter and layout manager, which nothing in this
   * class provides.
   */
  @NonNull public final RecyclerView listView;

  @NonNull public final View bubbleView;

  @NonNull public final TextView messageText;

  @NonNull public final GradientMarqueeTextView nicknameText;

  /**
   * dividerView and bubbleView are plain Views, and dismissImage and badgeImage are both ImageViews,
   * so swaps within either pair compile silently. nicknameText needs a GradientMarqueeTextView; a
   * plain TextView only fits messageText.
   */
  public MessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull ImageView dismissImage, @NonNull BaseRoomMsgAvatar avatarView,
      @NonNull ImageView badgeImage, @NonNull RecyclerView listView, @NonNull View bubbleView,
      @NonNull TextView messageText, @NonNull GradientMarqueeTextView nicknameText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.dismissImage = dismissImage;
    this.avatarView = avatarView;
    this.badgeImage = badgeImage;
    this.listView = listView;
    this.bubbleView = bubbleView;
    this.messageText = messageText;
    this.nicknameText = nicknameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

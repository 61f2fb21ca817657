/*
 * Holds a room screen's controls: a ConstraintLayout root, a nested ConstraintLayout, six
 * ImageViews, a LinearLayout and two plain Views. The constructor stores each argument in the
 * field of the same name. getRoot returns only the outer root, so the inner views are reached
 * through the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class RoomGiftHolder implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clApplyMicList;

  @NonNull
  public final ImageView ivApplyUpMicList;

  @NonNull
  public final ImageView ivChatEmoji;

  @NonNull
  public final ImageView ivFunc;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivP2pChatMsg;

  @NonNull
  public final LinearLayout llChat;

  /**
   * Held only as an ImageView; nothing in this class plays or loads anything into it.
   */
  @NonNull
  public final ImageView svgaSendGift;

  /**
   * Typed as a plain View despite its tv prefix, so a caller must cast it before using any
   * TextView methods.
   */
  @NonNull
  public final View tvApplyUpMicCount;

  @NonNull
  public final View vVoiceRoomBottomBarMsgUnread;

  /**
   * rootView/clApplyMicList share a type, as do the ImageView parameters and the two trailing
   * Views, so arguments swapped within a group compile without error.
   */
  public RoomGiftHolder(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clApplyMicList, @NonNull ImageView ivApplyUpMicList,
      @NonNull ImageView ivChatEmoji, @NonNull ImageView ivFunc, @NonNull ImageView ivMicrophone,
      @NonNull ImageView ivP2pChatMsg, @NonNull LinearLayout llChat, @NonNull ImageView svgaSendGift,
      @NonNull View tvApplyUpMicCount, @NonNull View vVoiceRoomBottomBarMsgUnread) {
    this.rootView = rootView;
    this.clApplyMicList = clApplyMicList;
    this.ivApplyUpMicList = ivApplyUpMicList;
    this.ivChatEmoji = ivChatEmoji;
    this.ivFunc = ivFunc;
    this.ivMicrophone = ivMicrophone;
    this.ivP2pChatMsg = ivP2pChatMsg;
    this.llChat = llChat;
    this.svgaSendGift = svgaSendGift;
    this.tvApplyUpMicCount = tvApplyUpMicCount;
    this.vVoiceRoomBottomBarMsgUnread = vVoiceRoomBottomBarMsgUnread;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

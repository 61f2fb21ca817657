/*
 * Holds direct references to the views of a chat screen, all handed in by the caller through one
 * constructor, with no lookup or inflation of its own. The fields are public and final, so callers
 * read views straight off the binding, and getRoot hands back the outer ConstraintLayout as the
 * view to attach.
 */
package valretec;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.playresource.Mp4SvgaResourcePlayView;
import com.model.chat.widgets.ChatQuickReplyView;
import com.model.chat.widgets.chatRecordAudio.view.AudioRecordStatusView;
import com.model.chat.widgets.chatRecordAudio.view.AudioRecordView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ChatBinding implements ViewBinding {
  /**
   * Returned by getRoot. contentLayout is a second, separate ConstraintLayout reference and is not
   * the root.
   */
  public final ConstraintLayout rootView;
  public final ConstraintLayout contentLayout;
  public final TextView clickToSay;
  public final AppCompatEditText edtInputText;
  public final View vLeft;
  public final ImageView ivMoreSetting;
  public final ImageView ivSendEmoji;
  public final ImageView ivSendGift;
  /**
   * A CheckBox rather than an ImageView like the other send controls, so it carries a checked
   * state that callers can read or toggle.
   */
  public final CheckBox ivSendMode;
  public final ImageView ivSendText;
  public final ImageView ivTitleBack;
  public final AudioRecordStatusView recordStatusView;
  public final AudioRecordView recordView;
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView rvMsg;
  /**
   * Typed as ChatQuickReplyView, not RecyclerView, despite the rv prefix it shares with rvMsg.
   */
  public final ChatQuickReplyView rvQuickReply;
  public final Mp4SvgaResourcePlayView svgaImg;
  /**
   * tvSendImage and tvSendTakePhoto are both ImageViews, not TextViews.
   */
  public final ImageView tvSendImage;
  public final ImageView tvSendTakePhoto;
  public final TextView tvUserNickname;
  public final View vBottom;

  /**
   * Each argument goes into the field of the same name with no null check, so a null passed here
   * shows up later as a null field.
   */
  public ChatBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, TextView clickToSay,
      AppCompatEditText edtInputText, View vLeft, ImageView ivMoreSetting, ImageView ivSendEmoji,
      ImageView ivSendGift, CheckBox ivSendMode, ImageView ivSendText, ImageView ivTitleBack,
      AudioRecordStatusView recordStatusView, AudioRecordView recordView, SmartRefreshLayout refreshLayout,
      RecyclerView rvMsg, ChatQuickReplyView rvQuickReply, Mp4SvgaResourcePlayView svgaImg,
      ImageView tvSendImage, ImageView tvSendTakePhoto, TextView tvUserNickname, View vBottom) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.clickToSay = clickToSay;
    this.edtInputText = edtInputText;
    this.vLeft = vLeft;
    this.ivMoreSetting = ivMoreSetting;
    this.ivSendEmoji = ivSendEmoji;
    this.ivSendGift = ivSendGift;
    this.ivSendMode = ivSendMode;
    this.ivSendText = ivSendText;
    this.ivTitleBack = ivTitleBack;
    this.recordStatusView = recordStatusView;
    this.recordView = recordView;
    this.refreshLayout = refreshLayout;
    this.rvMsg = rvMsg;
    this.rvQuickReply = rvQuickReply;
    this.svgaImg = svgaImg;
    this.tvSendImage = tvSendImage;
    this.tvSendTakePhoto = tvSendTakePhoto;
    this.tvUserNickname = tvUserNickname;
    this.vBottom = vBottom;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

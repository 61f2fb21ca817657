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

/**
 * Holds the chat screen's views. All fields are final, so a binding stays tied to the one view
 * tree it was built from and must be rebuilt if that tree is inflated again.
 */
public final class ChatBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ConstraintLayout contentLayout;
  public final TextView tvTitle;
  public final AppCompatEditText chatInput;
  public final View vLeft;
  public final ImageView ivBack;
  public final ImageView ivMore;
  public final ImageView ivEmoji;
  public final CheckBox chatLink;
  public final ImageView ivVoice;
  public final ImageView ivKeyboard;
  public final AudioRecordStatusView recordStatusView;
  public final AudioRecordView recordView;
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView rvMessages;
  public final ChatQuickReplyView replyView;
  public final Mp4SvgaResourcePlayView svga;
  public final ImageView ivMedia;
  public final ImageView ivCamera;
  public final TextView tvSend;
  public final View vBottom;

  /**
   * Stores each argument as given, without null checks, and getRoot returns rootView. Many
   * parameters share a type such as ImageView or View, so swapped arguments still compile but bind
   * the wrong view.
   */
  public ChatBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, TextView tvTitle,
      AppCompatEditText chatInput, View vLeft, ImageView ivBack, ImageView ivMore,
      ImageView ivEmoji, CheckBox chatLink, ImageView ivVoice, ImageView ivKeyboard,
      AudioRecordStatusView recordStatusView, AudioRecordView recordView, SmartRefreshLayout refreshLayout,
      RecyclerView rvMessages, ChatQuickReplyView replyView, Mp4SvgaResourcePlayView svga,
      ImageView ivMedia, ImageView ivCamera, TextView tvSend, View vBottom) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvTitle = tvTitle;
    this.chatInput = chatInput;
    this.vLeft = vLeft;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivEmoji = ivEmoji;
    this.chatLink = chatLink;
    this.ivVoice = ivVoice;
    this.ivKeyboard = ivKeyboard;
    this.recordStatusView = recordStatusView;
    this.recordView = recordView;
    this.refreshLayout = refreshLayout;
    this.rvMessages = rvMessages;
    this.replyView = replyView;
    this.svga = svga;
    this.ivMedia = ivMedia;
    this.ivCamera = ivCamera;
    this.tvSend = tvSend;
    this.vBottom = vBottom;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

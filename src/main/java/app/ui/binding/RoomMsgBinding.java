package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.GradientMarqueeTextView;
import com.model.room.widgets.BaseRoomMsgAvatar;

import com.base.common.widget.MarqueeTextView;
/**
 * Binding for one room message row with a ConstraintLayout root.
 */
public final class RoomMsgBinding implements sayjadthmer.sagnbrlamer_2 {
    public final ConstraintLayout rootView;

    public final ImageView bubbleImage;

    public final BaseRoomMsgAvatar avatar;

    public final ImageView badgeImage;

    public final LinearLayout msgContainer;

    public final TextView senderName;

    public final GradientMarqueeTextView contentText;

    public final TextView timeText;


    public final TextView labelText;

    public final MarqueeTextView messageText;
    /**
     * bubbleImage and badgeImage are both ImageViews, and senderName and timeText are both
     * TextViews. In each pair the order matters and is not type-checked. contentText alone is a
     * GradientMarqueeTextView.
     */
    public RoomMsgBinding(ConstraintLayout rootView,
                          ImageView bubbleImage,
                          BaseRoomMsgAvatar avatar,
                          ImageView badgeImage,
                          LinearLayout msgContainer,
                          TextView senderName,
                          GradientMarqueeTextView contentText,
                          TextView timeText) {
        this.rootView = rootView;
        this.bubbleImage = bubbleImage;
        this.avatar = avatar;
        this.badgeImage = badgeImage;
        this.msgContainer = msgContainer;
        this.senderName = senderName;
        this.contentText = contentText;
        this.timeText = timeText;
        this.labelText = null;
        this.messageText = null;
    }

    public RoomMsgBinding(ConstraintLayout rootView, TextView labelText, MarqueeTextView
        messageText) {
        this.rootView = rootView;
        this.bubbleImage = null;
        this.avatar = null;
        this.badgeImage = null;
        this.msgContainer = null;
        this.senderName = null;
        this.contentText = null;
        this.timeText = null;
        this.labelText = labelText;
        this.messageText = messageText;
    }

    @Override
    public View saveibgomer() {
      return getRoot();
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

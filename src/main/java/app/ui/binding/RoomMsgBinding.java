/*
 * Binds one room message layout in one of two disjoint shapes, chosen by constructor. The
 * eight-argument form fills the avatar, icons, container, and the name, reward and time texts; the
 * three-argument form fills only labelText and messageText. Fields outside the chosen shape are
 * null, so a reader must match the constructor used.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.GradientMarqueeTextView;
import com.model.room.widgets.BaseRoomMsgAvatar;

import com.base.common.widget.MarqueeTextView;
public final class RoomMsgBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * goldIcon through timeText are set only by the eight-argument constructor.
     */
    public final ImageView goldIcon;

    public final BaseRoomMsgAvatar avatar;

    public final ImageView badgeImage;

    public final LinearLayout msgContainer;

    public final TextView senderName;

    public final GradientMarqueeTextView rewardName;

    public final TextView timeText;


    /**
     * labelText and messageText are set only by the three-argument constructor.
     */
    public final TextView labelText;

    public final MarqueeTextView messageText;
    /**
     * goldIcon and badgeImage are both ImageViews, and senderName and timeText are both
     * TextViews. In each pair the order matters and is not type-checked. rewardName alone is a
     * GradientMarqueeTextView.
     */
    public RoomMsgBinding(ConstraintLayout rootView,
                          ImageView goldIcon,
                          BaseRoomMsgAvatar avatar,
                          ImageView badgeImage,
                          LinearLayout msgContainer,
                          TextView senderName,
                          GradientMarqueeTextView rewardName,
                          TextView timeText) {
        this.rootView = rootView;
        this.goldIcon = goldIcon;
        this.avatar = avatar;
        this.badgeImage = badgeImage;
        this.msgContainer = msgContainer;
        this.senderName = senderName;
        this.rewardName = rewardName;
        this.timeText = timeText;
        this.labelText = null;
        this.messageText = null;
    }

    /**
     * Every field of the first shape is set to null here; only rootView, labelText and messageText
     * hold views.
     */
    public RoomMsgBinding(ConstraintLayout rootView, TextView labelText, MarqueeTextView
        messageText) {
        this.rootView = rootView;
        this.goldIcon = null;
        this.avatar = null;
        this.badgeImage = null;
        this.msgContainer = null;
        this.senderName = null;
        this.rewardName = null;
        this.timeText = null;
        this.labelText = labelText;
        this.messageText = messageText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

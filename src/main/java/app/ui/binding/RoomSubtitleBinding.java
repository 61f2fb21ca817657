package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

/**
 * Keeps an icon ImageView, two MarqueeTextViews and two TextViews under a LinearLayout root, each
 * handed in once through the constructor and read through public final fields.
 */
public final
class RoomSubtitleBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ImageView ivVoiceRoomItemMsgForGiftIcon;

    public final MarqueeTextView tvGiftWeekStar;

    /**
     * tvFromNickname is a plain TextView while tvToNickname is a MarqueeTextView, so the two
     * nickname fields differ in type.
     */
    public final TextView tvFromNickname;

    public final TextView tvGiftName;

    public final MarqueeTextView tvToNickname;

    /**
     * tvGiftWeekStar and tvToNickname are both MarqueeTextView, and tvFromNickname and tvGiftName are both
     * TextView, so swapping either pair compiles and binds the wrong view.
     */
    public
    RoomSubtitleBinding(LinearLayout rootView,
                        ImageView ivVoiceRoomItemMsgForGiftIcon,
                        MarqueeTextView tvGiftWeekStar,
                        TextView tvFromNickname,
                        TextView tvGiftName,
                        MarqueeTextView tvToNickname) {
        // Assignments mirror the parameter order one to one, so each field receives the argument
        // of the same name.
        this.rootView = rootView;
        this.ivVoiceRoomItemMsgForGiftIcon = ivVoiceRoomItemMsgForGiftIcon;
        this.tvGiftWeekStar = tvGiftWeekStar;
        this.tvFromNickname = tvFromNickname;
        this.tvGiftName = tvGiftName;
        this.tvToNickname = tvToNickname;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}

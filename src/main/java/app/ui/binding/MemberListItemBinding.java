/*
 * Bundles the views of one room list entry (flag, lock, avatar, online-member strip, type icon and
 * several texts), so callers can fill them through typed fields. All fourteen references come in
 * through the constructor and stay fixed afterwards. getRoot exposes the outer ConstraintLayout as
 * the entry's view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.RoomHomeListOnlineMemberView;
import com.base.common.widget.RoundImageView;


public final class MemberListItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final ImageView countryFlag;
    
    public final ImageView lockIcon;
    
    public final RoundImageView avatar;
    
    public final RoomHomeListOnlineMemberView onlineMembers;
    
    /**
     * divider is typed as a plain View, so only View methods such as visibility are available on
     * it without a cast.
     */
    public final View divider;
    
    public final ImageView roomTypeIcon;
    
    /**
     * infoLayout and footerLayout are both LinearLayouts but sit in different constructor slots,
     * eighth and last, so the compiler cannot catch them being swapped.
     */
    public final LinearLayout infoLayout;
    
    public final TextView nameText;
    
    public final TextView subtitleText;
    
    public final TextView idText;
    
    /**
     * Unlike the other text fields, roomName is typed MarqueeTextView, so that widget's own
     * methods are reachable without a cast.
     */
    public final MarqueeTextView roomName;
    
    public final TextView roomTypeText;
    
    public final LinearLayout footerLayout;

    public MemberListItemBinding(
            ConstraintLayout rootView,
            ImageView countryFlag,
            ImageView lockIcon,
            RoundImageView avatar,
            RoomHomeListOnlineMemberView onlineMembers,
            View divider,
            ImageView roomTypeIcon,
            LinearLayout infoLayout,
            TextView nameText,
            TextView subtitleText,
            TextView idText,
            MarqueeTextView roomName,
            TextView roomTypeText,
            LinearLayout footerLayout
    ) {
        // Fields are copied one for one without null checks; a missing view becomes a
        // NullPointerException only when that field is later used.
        this.rootView = rootView;
        this.countryFlag = countryFlag;
        this.lockIcon = lockIcon;
        this.avatar = avatar;
        this.onlineMembers = onlineMembers;
        this.divider = divider;
        this.roomTypeIcon = roomTypeIcon;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.idText = idText;
        this.roomName = roomName;
        this.roomTypeText = roomTypeText;
        this.footerLayout = footerLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}

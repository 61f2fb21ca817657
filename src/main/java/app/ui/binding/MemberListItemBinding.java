package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.RoomHomeListOnlineMemberView;
import com.base.common.widget.RoundImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one member-list row's views in final fields set once at construction, and keeps no other
 * state.
 */
public final class MemberListItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final ImageView backgroundImage;
    
    public final ImageView coverImage;
    
    public final RoundImageView avatar;
    
    public final RoomHomeListOnlineMemberView onlineMembers;
    
    public final View divider;
    
    public final ImageView badgeIcon;
    
    public final LinearLayout infoLayout;
    
    public final TextView nameText;
    
    public final TextView timeText;
    
    public final TextView idText;
    
    /**
     * Unlike the other text fields, descText is typed MarqueeTextView, so that widget's own
     * methods are reachable without a cast.
     */
    public final MarqueeTextView descText;
    
    public final TextView statusText;
    
    public final LinearLayout footerLayout;

    /**
     * Text and image parameters share types with their neighbours, so only position ties each view
     * to its field and a misordered call compiles. Nothing is null-checked.
     */
    public MemberListItemBinding(
            ConstraintLayout rootView,
            ImageView backgroundImage,
            ImageView coverImage,
            RoundImageView avatar,
            RoomHomeListOnlineMemberView onlineMembers,
            View divider,
            ImageView badgeIcon,
            LinearLayout infoLayout,
            TextView nameText,
            TextView timeText,
            TextView idText,
            MarqueeTextView descText,
            TextView statusText,
            LinearLayout footerLayout
    ) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.coverImage = coverImage;
        this.avatar = avatar;
        this.onlineMembers = onlineMembers;
        this.divider = divider;
        this.badgeIcon = badgeIcon;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.timeText = timeText;
        this.idText = idText;
        this.descText = descText;
        this.statusText = statusText;
        this.footerLayout = footerLayout;
    }

    /**
     * Returns exactly the rootView argument.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

}

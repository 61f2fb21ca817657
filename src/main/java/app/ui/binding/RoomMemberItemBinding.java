package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.RoomHomeListOnlineMemberView;
import com.model.room.widget.RankFrameCoverImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one room-member row's seventeen views in final fields set once at construction, and keeps
 * no other state.
 */
public final class RoomMemberItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    /**
     * divider is typed as a plain View, so any view may be passed for it.
     */
    public final View divider;
    
    public final ImageView avatar;
    
    public final ImageView vipIcon;
    
    public final ImageView badge;
    
    public final RankFrameCoverImageView rankFrame;
    
    public final ImageView micIcon;
    
    public final RoomHomeListOnlineMemberView onlineMembers;
    
    public final ImageView icon;
    
    public final LinearLayout infoLayout;
    
    public final TextView nameText;
    
    public final TextView idText;
    
    public final TextView descText;
    
    public final TextView tagText;
    
    public final TextView countText;
    
    public final TextView timeText;
    
    public final LinearLayout footerLayout;

    /**
     * Five ImageView and six TextView parameters sit side by side, so a misordered call still
     * compiles. Only position links each view to its field, and nothing is null-checked.
     */
    public RoomMemberItemBinding(
            ConstraintLayout rootView,
            View divider,
            ImageView avatar,
            ImageView vipIcon,
            ImageView badge,
            RankFrameCoverImageView rankFrame,
            ImageView micIcon,
            RoomHomeListOnlineMemberView onlineMembers,
            ImageView icon,
            LinearLayout infoLayout,
            TextView nameText,
            TextView idText,
            TextView descText,
            TextView tagText,
            TextView countText,
            TextView timeText,
            LinearLayout footerLayout
    ) {
        this.rootView = rootView;
        this.divider = divider;
        this.avatar = avatar;
        this.vipIcon = vipIcon;
        this.badge = badge;
        this.rankFrame = rankFrame;
        this.micIcon = micIcon;
        this.onlineMembers = onlineMembers;
        this.icon = icon;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.idText = idText;
        this.descText = descText;
        this.tagText = tagText;
        this.countText = countText;
        this.timeText = timeText;
        this.footerLayout = footerLayout;
    }

    /**
     * Returns exactly the rootView argument, never infoLayout or footerLayout.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

}

/*
 * Collects the views of one room list item, including a rank frame cover image, an online-member
 * strip, country and mic images and six texts, so code that fills the item reaches each view
 * through a typed field. The seventeen views arrive in the constructor and are fixed from then on.
 * getRoot returns the outer ConstraintLayout as the item's view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.RoomHomeListOnlineMemberView;
import com.model.room.widget.RankFrameCoverImageView;


public final class RoomMemberItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    /**
     * frameContentBounds is typed as a plain View, so any view may be passed for it.
     */
    public final View frameContentBounds;
    
    public final ImageView countryImage;
    
    /**
     * badge, icon, rankBadge and micIcon are all ImageViews, so their constructor slots, not their
     * types, decide which view each field holds.
     */
    public final ImageView badge;
    
    public final ImageView icon;
    
    /**
     * rankFrame alone uses RankFrameCoverImageView, keeping that widget's methods reachable
     * without a cast.
     */
    public final RankFrameCoverImageView rankFrame;
    
    public final ImageView rankBadge;
    
    public final RoomHomeListOnlineMemberView onlineMembers;
    
    public final ImageView micIcon;
    
    /**
     * typeBadge is a LinearLayout rather than an image, the same type as footerLayout.
     */
    public final LinearLayout typeBadge;
    
    public final TextView tagText;
    
    public final TextView roomLabelText;
    
    public final TextView announcementText;
    
    public final TextView nameText;
    
    public final TextView countText;
    
    public final TextView typeLabelText;
    
    public final LinearLayout footerLayout;

    public RoomMemberItemBinding(
            ConstraintLayout rootView,
            View frameContentBounds,
            ImageView countryImage,
            ImageView badge,
            ImageView icon,
            RankFrameCoverImageView rankFrame,
            ImageView rankBadge,
            RoomHomeListOnlineMemberView onlineMembers,
            ImageView micIcon,
            LinearLayout typeBadge,
            TextView tagText,
            TextView roomLabelText,
            TextView announcementText,
            TextView nameText,
            TextView countText,
            TextView typeLabelText,
            LinearLayout footerLayout
    ) {
        // Values are stored without checks; a null argument is kept and fails only when that field
        // is dereferenced.
        this.rootView = rootView;
        this.frameContentBounds = frameContentBounds;
        this.countryImage = countryImage;
        this.badge = badge;
        this.icon = icon;
        this.rankFrame = rankFrame;
        this.rankBadge = rankBadge;
        this.onlineMembers = onlineMembers;
        this.micIcon = micIcon;
        this.typeBadge = typeBadge;
        this.tagText = tagText;
        this.roomLabelText = roomLabelText;
        this.announcementText = announcementText;
        this.nameText = nameText;
        this.countText = countText;
        this.typeLabelText = typeLabelText;
        this.footerLayout = footerLayout;
    }

    /**
     * Returns exactly the rootView argument, never typeBadge or footerLayout.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

}

/*
 * Bundles seventeen child views of a ConstraintLayout root into final fields that the constructor
 * sets once, mixing plain Views, ImageViews, TextViews and several custom widgets. No method here
 * reads or changes the views; the class only hands out references, and getRoot returns the root
 * typed as View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.RoomHomeListOnlineMemberView;
import com.model.room.widget.RankFrameCoverImageView;


public final class RoomMemberBinding2 implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * bgView, frameContentBounds and reserveSeat are typed as plain View, so any view, including an ImageView or
     * TextView, fits those parameters without a compile error.
     */
    public final View bgView;
    public final View frameContentBounds;
    /**
     * The six ImageViews, rankIcon to typeIcon, are interleaved with rankFrameCover,
     * onlineMemberView and reserveSeat in the parameter list. Keep that interleaving when adding or
     * removing one.
     */
    public final ImageView rankIcon;
    public final ImageView countryImage;
    public final ImageView lockImage;
    public final ImageView onlineIcon;
    /**
     * rankFrameCover and onlineMemberView have their own custom types, so the compiler rejects a
     * plain ImageView or View in their slots, unlike the three parameters typed View.
     */
    public final RankFrameCoverImageView rankFrameCover;
    public final ImageView rankBadge;
    public final RoomHomeListOnlineMemberView onlineMemberView;
    public final View reserveSeat;
    public final ImageView typeIcon;
    /**
     * titleText, roomLabelText, announcementText and typeText are all TextViews. roomNameText, a
     * MarqueeTextView, sits between announcementText and typeText, so the TextView group is split
     * in the argument list.
     */
    public final TextView titleText;
    public final TextView roomLabelText;
    public final TextView announcementText;
    public final MarqueeTextView roomNameText;
    public final TextView typeText;
    public final LinearLayout infoLayout;

    /**
     * Counting rootView as the first argument, typeText is the seventeenth, after roomNameText,
     * and infoLayout is the eighteenth and last.
     */
    public RoomMemberBinding2(@NonNull ConstraintLayout rootView,
                                @NonNull View bgView,
                                @NonNull View frameContentBounds,
                                @NonNull ImageView rankIcon,
                                @NonNull ImageView countryImage,
                                @NonNull ImageView lockImage,
                                @NonNull ImageView onlineIcon,
                                @NonNull RankFrameCoverImageView rankFrameCover,
                                @NonNull ImageView rankBadge,
                                @NonNull RoomHomeListOnlineMemberView onlineMemberView,
                                @NonNull View reserveSeat,
                                @NonNull ImageView typeIcon,
                                @NonNull TextView titleText,
                                @NonNull TextView roomLabelText,
                                @NonNull TextView announcementText,
                                @NonNull MarqueeTextView roomNameText,
                                @NonNull TextView typeText,
                                @NonNull LinearLayout infoLayout) {
        this.rootView = rootView;
        // Fields are assigned in parameter order. @NonNull is not checked at runtime, so a null
        // argument is stored and only fails later, when something calls a method on that field.
        this.bgView = bgView;
        this.frameContentBounds = frameContentBounds;
        this.rankIcon = rankIcon;
        this.countryImage = countryImage;
        this.lockImage = lockImage;
        this.onlineIcon = onlineIcon;
        this.rankFrameCover = rankFrameCover;
        this.rankBadge = rankBadge;
        this.onlineMemberView = onlineMemberView;
        this.reserveSeat = reserveSeat;
        this.typeIcon = typeIcon;
        this.titleText = titleText;
        this.roomLabelText = roomLabelText;
        this.announcementText = announcementText;
        this.roomNameText = roomNameText;
        this.typeText = typeText;
        this.infoLayout = infoLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // getRoot widens the root to View, so callers that need ConstraintLayout behaviour on it
        // should read rootView instead.
        return rootView;
    }
}

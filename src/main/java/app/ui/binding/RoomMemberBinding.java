/*
 * Gathers fourteen view references of one layout, from a root ConstraintLayout down to a
 * LinearLayout, in public final fields that the constructor fills in one pass. Several fields are
 * declared with project widget types, namely RoundImageView, RoomHomeListOnlineMemberView and
 * MarqueeTextView, so callers reach those types' methods without casting. Nothing is looked up or
 * checked; the caller supplies every view.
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


public final class RoomMemberBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView countryImage;

    public final ImageView lockImage;

    public final ImageView onlineIcon;

    /**
     * Typed as RoundImageView, so only that type or a subclass can be passed for it.
     */
    public final RoundImageView avatarImage;

    public final RoomHomeListOnlineMemberView onlineMemberView;

    /**
     * Declared as a plain View, so it accepts any View subtype and TextView methods need a cast.
     */
    public final View rankNumberText;

    public final ImageView levelImage;

    public final TextView nameText;

    public final TextView roomLabelText;

    public final TextView rankText;

    public final MarqueeTextView titleText;

    public final TextView labelText;

    public final LinearLayout infoLayout;

    /**
     * Fourteen positional arguments, including four ImageViews and four TextViews; a swapped pair
     * of one type compiles and binds the wrong view. levelImage comes after rankNumberText, not with the
     * other images.
     */
    public RoomMemberBinding(ConstraintLayout root,
                             ImageView countryImage,
                             ImageView lockImage,
                             ImageView onlineIcon,
                             RoundImageView avatarImage,
                             RoomHomeListOnlineMemberView onlineMemberView,
                             View rankNumberText,
                             ImageView levelImage,
                             TextView nameText,
                             TextView roomLabelText,
                             TextView rankText,
                             MarqueeTextView titleText,
                             TextView labelText,
                             LinearLayout infoLayout) {
        // Fields are set in parameter order. Because every field is final, these are their only
        // writes, and a null argument is kept as is.
        this.root = root;
        this.countryImage = countryImage;
        this.lockImage = lockImage;
        this.onlineIcon = onlineIcon;
        this.avatarImage = avatarImage;
        this.onlineMemberView = onlineMemberView;
        this.rankNumberText = rankNumberText;
        this.levelImage = levelImage;
        this.nameText = nameText;
        this.roomLabelText = roomLabelText;
        this.rankText = rankText;
        this.titleText = titleText;
        this.labelText = labelText;
        this.infoLayout = infoLayout;
    }

    /**
     * Returns root, the outermost view of this binding.
     */
    @Override
    public View getRoot() {
        return root;
    }
}

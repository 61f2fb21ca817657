/*
 * Holds the views of a ranked user entry under a ConstraintLayout root: sex icon, avatar and badge
 * images, left and right medal views, a marquee name text, and level and rank texts. All are
 * required and final, set once by the constructor; nothing here reads or changes them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.RoomUserMedalView;

public final class UserRankBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView sexIcon;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final RoomUserMedalView medalLeft;

    @NonNull
    public final RoomUserMedalView medalRight;

    @NonNull
    public final MarqueeTextView nameText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView rankText;

    /**
     * sexIcon, avatar and badge share ImageView, the two medals share RoomUserMedalView, and
     * levelText and rankText share TextView, so argument order alone decides which field gets
     * which view.
     */
    public UserRankBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView sexIcon,
            @NonNull ImageView avatar,
            @NonNull ImageView badge,
            @NonNull RoomUserMedalView medalLeft,
            @NonNull RoomUserMedalView medalRight,
            @NonNull MarqueeTextView nameText,
            @NonNull TextView levelText,
            @NonNull TextView rankText
    ) {
        this.rootView = rootView;
        this.sexIcon = sexIcon;
        this.avatar = avatar;
        this.badge = badge;
        this.medalLeft = medalLeft;
        this.medalRight = medalRight;
        this.nameText = nameText;
        this.levelText = levelText;
        this.rankText = rankText;
    }

    /**
     * Returns the ConstraintLayout passed first to the constructor, as the View that ViewBinding
     * requires; none of the eight child views is ever returned.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

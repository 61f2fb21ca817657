/*
 * Holds the views of a player list layout: a ConstraintLayout root, texts, a Group, two images,
 * four RecyclerViews, a count text, an empty view and a FlexboxLayout. The constructor copies each
 * argument into its field, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

public final class RoomPlayerListBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * A ConstraintLayout Group controls the visibility of the views it references rather than
     * holding children itself.
     */
    public final Group infoGroup;

    public final ImageView coverImage;

    public final ImageView iconImage;

    /**
     * topList, midList, bottomList and extraList share a type, so only argument position keeps
     * them apart.
     */
    public final RecyclerView topList;

    public final RecyclerView midList;

    public final RecyclerView bottomList;

    public final RecyclerView extraList;

    public final TextView countText;

    public final View emptyView;

    public final FlexboxLayout tagLayout;

    /**
     * Takes thirteen arguments on one line. titleText, subtitleText and countText are all
     * TextViews, and the two ImageViews sit side by side, so order mistakes compile without error.
     */
    public RoomPlayerListBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText, Group infoGroup, ImageView coverImage, ImageView iconImage, RecyclerView topList, RecyclerView midList, RecyclerView bottomList, RecyclerView extraList, TextView countText, View emptyView, FlexboxLayout tagLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoGroup = infoGroup;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.topList = topList;
        this.midList = midList;
        this.bottomList = bottomList;
        this.extraList = extraList;
        this.countText = countText;
        this.emptyView = emptyView;
        this.tagLayout = tagLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

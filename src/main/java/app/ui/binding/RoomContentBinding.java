/*
 * Gathers fourteen child views of one room content layout, plus its ConstraintLayout root, into
 * public final fields. The constructor only copies arguments, getRoot returns the root, and
 * callers read the fields directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.GradientTextView;
import com.base.common.widget.MarqueeTextView;
import com.model.room.widgets.VipCoverImageView;

public final class RoomContentBinding implements ViewBinding {
    /**
     * The root is a field separate from contentLayout and infoLayout, though all three are
     * ConstraintLayouts.
     */
    public final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;
    public final ConstraintLayout infoLayout;
    /**
     * avatarImage, backgroundImage and coverImage share the ImageView type, so swapping them in
     * the constructor still compiles.
     */
    public final ImageView avatarImage;
    public final ImageView backgroundImage;
    public final VipCoverImageView vipCover;
    public final ImageView coverImage;
    /**
     * seatList and chatList are both RecyclerViews and are told apart only by argument position.
     */
    public final RecyclerView seatList;
    public final RecyclerView chatList;
    public final MarqueeTextView marqueeText;
    /**
     * nameText and scoreText are plain TextViews, while marqueeText and gradientText use the
     * custom widget types imported above.
     */
    public final TextView nameText;
    public final TextView scoreText;
    public final GradientTextView gradientText;
    public final View divider;
    public final NestedScrollView scrollContainer;

    /**
     * Parameter order matches field order. Several neighbouring parameters share a type, so an
     * argument shifted by one at the call site still compiles and binds views to the wrong fields.
     */
    public RoomContentBinding(ConstraintLayout rootView,
                              ConstraintLayout contentLayout,
                              ConstraintLayout infoLayout,
                              ImageView avatarImage,
                              ImageView backgroundImage,
                              VipCoverImageView vipCover,
                              ImageView coverImage,
                              RecyclerView seatList,
                              RecyclerView chatList,
                              MarqueeTextView marqueeText,
                              TextView nameText,
                              TextView scoreText,
                              GradientTextView gradientText,
                              View divider,
                              NestedScrollView scrollContainer) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.infoLayout = infoLayout;
        this.avatarImage = avatarImage;
        this.backgroundImage = backgroundImage;
        this.vipCover = vipCover;
        this.coverImage = coverImage;
        this.seatList = seatList;
        this.chatList = chatList;
        this.marqueeText = marqueeText;
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.gradientText = gradientText;
        this.divider = divider;
        this.scrollContainer = scrollContainer;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

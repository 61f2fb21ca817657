/*
 * Holds the views of a ConstraintLayout-rooted card: one ImageView, two MarqueeTextViews and a
 * TextView, stored once by the constructor. getRankIndex and getAvatar return titleMarquee and
 * iconImage under second names, so both spellings reach the same views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

/**
 * 根节点为 ConstraintLayout 的 ViewBinding，包含一个 ImageView、两个 MarqueeTextView 和一个 TextView。
 */
public final class MarqueeCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final MarqueeTextView titleMarquee;

    @NonNull
    public final MarqueeTextView subtitleMarquee;

    @NonNull
    public final TextView badgeText;

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    /**
     * root is the third parameter, after iconImage and badgeText, and the two MarqueeTextViews
     * come last; swapping titleMarquee and subtitleMarquee compiles and binds each to the other's
     * view.
     */
    public MarqueeCardBinding(
        @NonNull ImageView iconImage,
        @NonNull TextView badgeText,
        @NonNull ConstraintLayout root,
        @NonNull MarqueeTextView titleMarquee,
        @NonNull MarqueeTextView subtitleMarquee
    ) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleMarquee = titleMarquee;
        this.subtitleMarquee = subtitleMarquee;
        this.badgeText = badgeText;
    }

    /** The titleMarquee under the name its screen reads. */
    public MarqueeTextView getRankIndex() {
        return titleMarquee;
    }

    /** The iconImage under the name its screen reads. */
    public ImageView getAvatar() {
        return iconImage;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.view.ImageRoundCircleView;
import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.RoundImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one image card's views in final fields set once at construction.
 */
public final class ImageCardBinding implements ViewBinding {
    /** Layout variant index; every variant uses the same root layout. */
    public final int viewIndex;

    public final ConstraintLayout rootLayout;
    public final RoundImageView coverImage;
    public final ImageView icon;
    public final ImageRoundCircleView avatar;
    public final MarqueeTextView titleText;
    public final MarqueeTextView subtitleText;

    /**
     * viewIndex comes last, after the views, and any int is accepted.
     */
    public ImageCardBinding(
            ConstraintLayout rootLayout,
            RoundImageView coverImage,
            ImageView icon,
            ImageRoundCircleView avatar,
            MarqueeTextView titleText,
            MarqueeTextView subtitleText,
            int viewIndex
    ) {
        this.viewIndex = viewIndex;
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.icon = icon;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        // Any viewIndex, including negative or unlisted values, yields rootLayout.
        return switch (viewIndex) {
            case 0 -> rootLayout;
            default -> rootLayout;
        };
    }

}

/*
 * Groups the views of an image card (a round background, a head image, a round picture and two
 * marquee texts) under one object whose getRoot returns the card's ConstraintLayout. The
 * constructor takes the variant index last, after the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.view.ImageRoundCircleView;
import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.RoundImageView;


public final class ImageCardBinding implements ViewBinding {
    /** Layout variant index; every variant uses the same root layout. */
    public final int viewIndex;

    public final ConstraintLayout rootLayout;
    public final RoundImageView monthBg;
    public final ImageView userHead;
    public final ImageRoundCircleView userPicture;
    public final MarqueeTextView customContent;
    public final MarqueeTextView userName;

    public ImageCardBinding(
            ConstraintLayout rootLayout,
            RoundImageView monthBg,
            ImageView userHead,
            ImageRoundCircleView userPicture,
            MarqueeTextView customContent,
            MarqueeTextView userName,
            int viewIndex
    ) {
        // viewIndex is stored here and read only by the switch in getRoot.
        this.viewIndex = viewIndex;
        this.rootLayout = rootLayout;
        this.monthBg = monthBg;
        this.userHead = userHead;
        this.userPicture = userPicture;
        this.customContent = customContent;
        this.userName = userName;
    }

    @Override
    public final View getRoot() {
        // Both branches yield rootLayout, so viewIndex 0 and viewIndex 3 give the same view, and a
        // negative index also falls to the default branch.
        return switch (viewIndex) {
            case 0 -> rootLayout;
            default -> rootLayout;
        };
    }

}

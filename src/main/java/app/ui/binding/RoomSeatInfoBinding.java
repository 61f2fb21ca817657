/*
 * Binds a seat info ConstraintLayout with four icons, three LinearLayout panels, three scrolling
 * labels and a time text. The constructor copies arguments in field order, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

public final class RoomSeatInfoBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * winIcon, leftIcon, rightIcon and bottomIcon are four consecutive ImageViews, kept apart only
     * by position.
     */
    public final ImageView winIcon;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView bottomIcon;
    /**
     * leftPanel, middlePanel and rightPanel are three LinearLayouts, likewise distinguished by
     * order alone.
     */
    public final LinearLayout leftPanel;
    public final LinearLayout middlePanel;
    public final LinearLayout rightPanel;
    /**
     * The name, value and score labels are MarqueeTextViews, while timeText is a plain TextView.
     */
    public final MarqueeTextView nameLabel;
    public final MarqueeTextView middleLabel;
    public final MarqueeTextView scoreLabel;
    public final TextView timeText;

    /**
     * Takes twelve arguments in the same order as the fields. Because runs of four ImageViews,
     * three LinearLayouts and three MarqueeTextViews share types, a shifted argument compiles and
     * lands in the wrong field.
     */
    public RoomSeatInfoBinding(ConstraintLayout rootView,
                               ImageView winIcon,
                               ImageView leftIcon,
                               ImageView rightIcon,
                               ImageView bottomIcon,
                               LinearLayout leftPanel,
                               LinearLayout middlePanel,
                               LinearLayout rightPanel,
                               MarqueeTextView nameLabel,
                               MarqueeTextView middleLabel,
                               MarqueeTextView scoreLabel,
                               TextView timeText) {
        this.rootView = rootView;
        this.winIcon = winIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bottomIcon = bottomIcon;
        this.leftPanel = leftPanel;
        this.middlePanel = middlePanel;
        this.rightPanel = rightPanel;
        this.nameLabel = nameLabel;
        this.middleLabel = middleLabel;
        this.scoreLabel = scoreLabel;
        this.timeText = timeText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

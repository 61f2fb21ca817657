package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MarqueeTextView;

/**
 * Binding for the seat info layout. It has four edge icons, three LinearLayout panels, three
 * marquee labels and one plain title, all fixed at construction.
 */
public final class RoomSeatInfoBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView leftIcon;
    public final ImageView topIcon;
    public final ImageView rightIcon;
    public final ImageView bottomIcon;
    public final LinearLayout leftPanel;
    public final LinearLayout centerPanel;
    public final LinearLayout rightPanel;
    /**
     * The name, value and score labels are MarqueeTextViews, while titleLabel is a plain TextView.
     */
    public final MarqueeTextView nameLabel;
    public final MarqueeTextView valueLabel;
    public final MarqueeTextView scoreLabel;
    public final TextView titleLabel;

    /**
     * Argument order must match the parameter list exactly. The four ImageViews, the three
     * LinearLayouts and the three MarqueeTextViews each sit in a same-typed run, where a swap is
     * not caught at compile time.
     */
    public RoomSeatInfoBinding(ConstraintLayout rootView,
                               ImageView leftIcon,
                               ImageView topIcon,
                               ImageView rightIcon,
                               ImageView bottomIcon,
                               LinearLayout leftPanel,
                               LinearLayout centerPanel,
                               LinearLayout rightPanel,
                               MarqueeTextView nameLabel,
                               MarqueeTextView valueLabel,
                               MarqueeTextView scoreLabel,
                               TextView titleLabel) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.topIcon = topIcon;
        this.rightIcon = rightIcon;
        this.bottomIcon = bottomIcon;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.nameLabel = nameLabel;
        this.valueLabel = valueLabel;
        this.scoreLabel = scoreLabel;
        this.titleLabel = titleLabel;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

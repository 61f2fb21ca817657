package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for the room header with a ConstraintLayout root.
 */
public final class RoomHeaderBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView titleText;

    public final FrameLayout headerFrame;

    public final ImageView iconLeft;

    public final ImageView iconRight;

    public final LinearLayout buttonRow;

    public final View headerDivider;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView subtitleText;

    /**
     * titleText comes first, while the other three TextViews (labelOne, labelTwo, subtitleText)
     * come last in a row. iconLeft and iconRight are adjacent ImageViews. Keep this order when
     * calling.
     */
    public RoomHeaderBinding(ConstraintLayout rootView,
                             TextView titleText,
                             FrameLayout headerFrame,
                             ImageView iconLeft,
                             ImageView iconRight,
                             LinearLayout buttonRow,
                             View headerDivider,
                             TextView labelOne,
                             TextView labelTwo,
                             TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.headerFrame = headerFrame;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.buttonRow = buttonRow;
        this.headerDivider = headerDivider;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

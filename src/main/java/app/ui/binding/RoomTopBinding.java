/*
 * Wraps a FrameLayout root with one TextView and a divider View; the constructor stores them and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class RoomTopBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView tvGiftLuck;

    public final View topDivider;

    /**
     * Arguments are kept as passed, with no null check.
     */
    public RoomTopBinding(FrameLayout rootView,
                          TextView tvGiftLuck,
                          View topDivider) {
        this.rootView = rootView;
        this.tvGiftLuck = tvGiftLuck;
        this.topDivider = topDivider;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

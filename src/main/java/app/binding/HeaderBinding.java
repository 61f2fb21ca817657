/*
 * Holds a LinearLayout root with a luck-gift TextView and a divider View, all supplied by the
 * caller already found and kept unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvGiftLuck;

    /**
     * tvGiftLuck comes first here, the reverse of the field order.
     */
    public HeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGiftLuck,
            @NonNull View divider) {
        this.rootView = rootView;
        this.tvGiftLuck = tvGiftLuck;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the LinearLayout, not tvGiftLuck, so the whole header row is what gets attached.
        return rootView;
    }
}

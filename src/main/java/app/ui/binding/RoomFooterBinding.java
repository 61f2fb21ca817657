/*
 * Holds a LinearLayout root, two TextViews and a divider for one footer layout; getRoot returns
 * the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class RoomFooterBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final View divider;

    /**
     * divider comes first, ahead of rootView, unlike the field order. tvCancel and tvConfirm are
     * both TextViews, so their order is not type-checked.
     */
    public RoomFooterBinding(View divider,
                             LinearLayout rootView,
                             TextView tvCancel,
                             TextView tvConfirm) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

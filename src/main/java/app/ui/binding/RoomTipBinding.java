package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a FrameLayout root, returned by getRoot, with a single tipText view, both stored exactly
 * as passed to the constructor.
 */
public final
class RoomTipBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final TextView tipText;

    public
    RoomTipBinding(FrameLayout rootView,
                   TextView tipText) {
        this.rootView = rootView;
        this.tipText = tipText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}

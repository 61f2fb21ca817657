/*
 * Wraps a ConstraintLayout root and one FrameLayout, exposing the frame both as the
 * flWebViewGameV2 field and through getContainer.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RoomContainerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout flWebViewGameV2;

    /**
     * Stores both views as passed; neither is checked for null.
     */
    public RoomContainerBinding(ConstraintLayout rootView,
                                FrameLayout flWebViewGameV2) {
        this.rootView = rootView;
        this.flWebViewGameV2 = flWebViewGameV2;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** The flWebViewGameV2 under the name its screen reads. */
    public FrameLayout getContainer() {
        return flWebViewGameV2;
    }
}

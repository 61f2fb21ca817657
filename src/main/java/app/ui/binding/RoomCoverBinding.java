/*
 * Pairs a ConstraintLayout root with a single ImageView; the constructor stores both and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RoomCoverBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivGiftDescription;

    /**
     * No null checks are made, so a null image is kept as is.
     */
    public RoomCoverBinding(ConstraintLayout rootView,
                            ImageView ivGiftDescription) {
        this.rootView = rootView;
        this.ivGiftDescription = ivGiftDescription;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

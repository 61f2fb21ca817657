package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Same shape as the container binding: a ConstraintLayout root plus one FrameLayout, both fixed at
 * construction.
 */
public final class RoomFrameBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;

    public final FrameLayout frame;

    public RoomFrameBinding(ConstraintLayout rootView, FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
    }

    /**
     * Hands back the ConstraintLayout root, not frame.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}

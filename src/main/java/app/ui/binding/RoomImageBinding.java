/*
 * Pairs a ConstraintLayout root with one ImageView, both stored as passed; getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RoomImageBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView image;

    /**
     * No views are looked up or checked here.
     */
    public RoomImageBinding(ConstraintLayout rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

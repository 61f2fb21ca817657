/*
 * Pairs a ConstraintLayout root with one FrameLayout child, both kept in final fields set by the
 * constructor. The FrameLayout is a plain ViewGroup, so callers can add their own views to it or
 * remove them, while getRoot keeps returning the outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class FrameContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout floatingContainer;

    public FrameContainerBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull FrameLayout floatingContainer) {
        this.rootView = rootView;
        this.floatingContainer = floatingContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

/*
 * Wraps a single ConstraintLayout as a view binding with no child references; getRoot returns that
 * layout as given.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class SimpleRootBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public SimpleRootBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

/*
 * Wraps a single ConstraintLayout passed in by the caller; getRoot returns it unchanged, with no
 * lookup or null check.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


// Binding whose only view is its root ConstraintLayout
public final class SimpleBinding implements ViewBinding {

    public final ConstraintLayout root;

    public SimpleBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

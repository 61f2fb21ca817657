/*
 * Wraps a ConstraintLayout root and a single TextView, both set once in the constructor; getRoot
 * returns the root.
 */
package valretec;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class SingleTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView text;

    public SingleTextBinding(ConstraintLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

/*
 * Holds an EditText and two TextViews under a ConstraintLayout root, stored once by the
 * constructor and exposed as final fields.
 */
package app.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConfirmInputBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final EditText inputEdit;

    public final TextView labelText;

    public final TextView confirmText;

    /**
     * Unlike the other bindings here, rootView comes last. labelText and confirmText share a type,
     * so their order matters as well.
     */
    public ConfirmInputBinding(EditText inputEdit, TextView labelText,
                               TextView confirmText, ConstraintLayout rootView) {
        this.rootView = rootView;
        this.inputEdit = inputEdit;
        this.labelText = labelText;
        this.confirmText = confirmText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

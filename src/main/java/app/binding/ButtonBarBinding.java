/*
 * Holds a ConstraintLayout root and its two dialog buttons, cancel and confirm, as plain
 * references set once in the constructor. getRoot exposes the root for attaching.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ButtonBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnDialogTipsCancel;

    @NonNull
    public final Button btnDialogAnimSetConfirm;

    /**
     * btnDialogAnimSetConfirm comes before btnDialogTipsCancel, the reverse of the field order. Both are Button, so
     * swapped arguments still compile.
     */
    public ButtonBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDialogAnimSetConfirm,
            @NonNull Button btnDialogTipsCancel) {
        this.rootView = rootView;
        this.btnDialogAnimSetConfirm = btnDialogAnimSetConfirm;
        this.btnDialogTipsCancel = btnDialogTipsCancel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout itself, not either button, so the caller attaches the whole
        // bar; the buttons stay reachable through their fields.
        return rootView;
    }
}

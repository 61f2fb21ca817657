package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView hint;

    /**
     * rootView is the last parameter though it is declared first. confirmButton and hint are both
     * TextView, so swapping those arguments compiles and binds them crosswise.
     */
    public InputBinding(
            @NonNull EditText editText,
            @NonNull TextView confirmButton,
            @NonNull TextView hint,
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.editText = editText;
        this.hint = hint;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** The confirmButton under the name its screen reads. */
    public TextView getConfirm() {
        return confirmButton;
    }
}

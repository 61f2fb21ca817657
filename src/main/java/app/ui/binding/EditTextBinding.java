package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EditTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView counterText;

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    /**
     * Unlike most bindings here, root is the last parameter, not the first; confirmButton and
     * counterText are both TextViews, so their order matters too.
     */
    public EditTextBinding(
        @NonNull EditText editText,
        @NonNull TextView confirmButton,
        @NonNull TextView counterText,
        @NonNull ConstraintLayout root
    ) {
        this.root = root;
        this.editText = editText;
        this.confirmButton = confirmButton;
        this.counterText = counterText;
    }

}

package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InputTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final View vBgEditText;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView label2;

    /**
     * vBgEditText is the last parameter and is typed as plain View. tvConfirm and label2 share TextView,
     * so passing them in the wrong order still compiles.
     */
    public InputTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EditText editText,
            @NonNull TextView tvConfirm,
            @NonNull TextView label2,
            @NonNull View vBgEditText
    ) {
        this.rootView = rootView;
        this.editText = editText;
        this.tvConfirm = tvConfirm;
        this.label2 = label2;
        this.vBgEditText = vBgEditText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** The tvConfirm under the name its screen reads. */
    public TextView getConfirm() {
        return tvConfirm;
    }

    /** The label2 under the name its screen reads. */
    public TextView getTvCount() {
        return label2;
    }
}

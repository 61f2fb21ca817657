package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class InputTextBinding implements sayjadthmer.sagnbrlamer_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText input;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    /**
     * divider is the last parameter and is typed as plain View. label1 and label2 share TextView,
     * so passing them in the wrong order still compiles.
     */
    public InputTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EditText input,
            @NonNull TextView label1,
            @NonNull TextView label2,
            @NonNull View divider
    ) {
        this.rootView = rootView;
        this.input = input;
        this.label1 = label1;
        this.label2 = label2;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View saveibgomer() {
        return rootView;
    }
}

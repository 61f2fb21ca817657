package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Only stores references; text is never read or changed here, and saveibgomer returns the
 * ConstraintLayout root, not the TextView.
 */
public final class SingleTextBinding implements sayjadthmer.sagnbrlamer_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView text;

    public SingleTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public final View saveibgomer() {
        return rootView;
    }
}

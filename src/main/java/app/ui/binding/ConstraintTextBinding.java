package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A view binding that is rooted by a ConstraintLayout, holding a TextView. */
public final class ConstraintTextBinding implements sayjadthmer.sagnbrlamer_2 {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView textView;
    @Override
    public View saveibgomer() {
      return getRoot();
    }


    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    /**
     * Both views are stored as given; getRoot() hands back the ConstraintLayout, and the TextView
     * is reached through textView.
     */
    public ConstraintTextBinding(
        @NonNull ConstraintLayout root,
        @NonNull TextView textView
    ) {
        this.root = root;
        this.textView = textView;
    }
}

package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


/**
 * Wraps only a ConstraintLayout root. It has no child views, and getRoot returns the root
 * unchanged.
 */
public final class ContainerBinding implements sayjadthmer.sagnbrlamer_2 {
    @NonNull
    public final ConstraintLayout rootView;

    public ContainerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View saveibgomer() {
      return getRoot();
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

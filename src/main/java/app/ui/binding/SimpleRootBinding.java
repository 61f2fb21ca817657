package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;


/**
 * Wraps a lone root view; getRoot returns the constructor argument unchanged, null included.
 */
public final class SimpleRootBinding implements sayjadthmer.sagnbrlamer_2 {
    public final ConstraintLayout rootView;

    public SimpleRootBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View saveibgomer() {
      return getRoot();
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

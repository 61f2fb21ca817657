package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;


// Binding whose only view is its root ConstraintLayout
public final class SimpleBinding implements sayjadthmer.sagnbrlamer_2 {

    public final ConstraintLayout root;

    public SimpleBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public View saveibgomer() {
      return getRoot();
    }

    @Override
    public View getRoot() {
        return root;
    }
}

package valretec;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


/**
 * Binding for a single TextView with its ConstraintLayout root. Both references are stored as
 * passed.
 */
public final class SingleTextBinding implements sayjadthmer.sagnbrlamer_2 {
    public final ConstraintLayout root;
    public final TextView textView;

    public SingleTextBinding(ConstraintLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public View saveibgomer() {
      return getRoot();
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

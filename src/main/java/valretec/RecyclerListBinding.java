package valretec;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


public final class RecyclerListBinding implements sayjadthmer.sagnbrlamer_2 {
    public final ConstraintLayout root;
    public final RecyclerView rvGift;
    public final TextView headerText;
    public final TextView emptyText;

    /**
     * headerText and emptyText are both TextView, so passing them in the wrong order compiles and
     * binds the wrong views. Stored as given, without checks.
     */
    public RecyclerListBinding(
            ConstraintLayout root,
            RecyclerView rvGift,
            TextView headerText,
            TextView emptyText) {
        this.root = root;
        this.rvGift = rvGift;
        this.headerText = headerText;
        this.emptyText = emptyText;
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

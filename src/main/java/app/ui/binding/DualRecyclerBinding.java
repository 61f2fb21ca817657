package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Two RecyclerView children under one ConstraintLayout root.
 */
public final class DualRecyclerBinding implements sayjadthmer.sagnbrlamer_2 {

    public final ConstraintLayout rootView;

    public final RecyclerView recyclerViewA;

    public final RecyclerView recyclerViewB;

    /**
     * recyclerViewA and recyclerViewB share a type. Swapping the arguments compiles and silently
     * exchanges the two lists.
     */
    public DualRecyclerBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull RecyclerView recyclerViewA,
                                 @NonNull RecyclerView recyclerViewB) {
        this.rootView = rootView;
        this.recyclerViewA = recyclerViewA;
        this.recyclerViewB = recyclerViewB;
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

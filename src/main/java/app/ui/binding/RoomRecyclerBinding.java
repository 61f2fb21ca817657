/*
 * Keeps a ConstraintLayout root, a plain View and a RecyclerView in final fields set by the
 * constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class RoomRecyclerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * viewA is typed View, so any widget fits its slot, while recyclerView must be a RecyclerView.
     */
    public final View viewA;
    public final RecyclerView recyclerView;

    public RoomRecyclerBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull View viewA,
                                 @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.viewA = viewA;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

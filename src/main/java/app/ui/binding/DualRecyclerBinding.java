/*
 * Keeps a ConstraintLayout root and two RecyclerViews together in one object; the constructor sets
 * all three references once and getRoot returns the root as a plain View.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class DualRecyclerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RecyclerView recyclerViewA;

    public final RecyclerView recyclerViewB;

    public DualRecyclerBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull RecyclerView recyclerViewA,
                                 @NonNull RecyclerView recyclerViewB) {
        this.rootView = rootView;
        // Both lists have the RecyclerView type, so only argument order decides which one becomes
        // recyclerViewA and which becomes recyclerViewB.
        this.recyclerViewA = recyclerViewA;
        this.recyclerViewB = recyclerViewB;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

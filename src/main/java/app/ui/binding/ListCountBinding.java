/*
 * Holds the views of a ConstraintLayout-rooted list layout, a RecyclerView and two TextViews,
 * stored once by the constructor and read as public final fields, with getRoot returning the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListCountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countText;

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    /**
     * titleText and countText are both TextViews, so swapping them in a call still compiles and
     * binds each to the other's view.
     */
    public ListCountBinding(
        @NonNull ConstraintLayout root,
        @NonNull RecyclerView recyclerView,
        @NonNull TextView titleText,
        @NonNull TextView countText
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.countText = countText;
    }
}

/*
 * Holds two nested ConstraintLayouts, a RecyclerView and three TextViews under a ConstraintLayout
 * root, assigned once by the constructor and exposed as public final fields for ViewBinding
 * callers.
 */
package app.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class UserCardBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * rootView, buyLayout and emptyLayout are all ConstraintLayouts. rootView is the one getRoot
     * returns, so passing either of the others first would make getRoot hand back an inner layout.
     */
    public final ConstraintLayout buyLayout;

    public final ConstraintLayout emptyLayout;

    public final RecyclerView listView;

    public final TextView nameText;

    public final TextView timeText;

    public final TextView statusText;

    /**
     * buyLayout and emptyLayout, and the three TextViews, are matched only by position. A
     * swap inside either group compiles but binds the wrong view.
     */
    public UserCardBinding(ConstraintLayout rootView, ConstraintLayout buyLayout,
                           ConstraintLayout emptyLayout, RecyclerView listView,
                           TextView nameText, TextView timeText,
                           TextView statusText) {
        this.rootView = rootView;
        this.buyLayout = buyLayout;
        this.emptyLayout = emptyLayout;
        this.listView = listView;
        this.nameText = nameText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

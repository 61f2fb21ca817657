/*
 * Holds references to the views of one already-built layout so callers reach them as fields
 * instead of searching the view tree. The constructor only stores what it is given, and getRoot
 * hands back the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RoomActionListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View topDivider;

    public final View bottomDivider;

    public final Button actionButton;

    public final RecyclerView itemList;

    /**
     * Arguments are stored as passed with no null check, so the caller must supply the views in
     * exactly this order.
     */
    public RoomActionListBinding(ConstraintLayout rootView,
                                 View topDivider,
                                 View bottomDivider,
                                 Button actionButton,
                                 RecyclerView itemList) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.actionButton = actionButton;
        this.itemList = itemList;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

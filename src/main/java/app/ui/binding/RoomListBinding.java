package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding with a ConstraintLayout root, a title and one RecyclerView.
 */
public final class RoomListBinding implements sayjadthmer.sagnbrlamer_2 {
    public final ConstraintLayout rootView;

    public final TextView titleText;

    public final RecyclerView recyclerView;

    /**
     * The text view comes first, ahead of rootView, and is stored as titleText.
     */
    public RoomListBinding(TextView text, ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleText = text;
        this.recyclerView = recyclerView;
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

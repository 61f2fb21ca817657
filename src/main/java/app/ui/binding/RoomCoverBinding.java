package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a ConstraintLayout root with one cover ImageView.
 */
public final class RoomCoverBinding implements sayjadthmer.sagnbrlamer_2 {
    public final ConstraintLayout rootView;

    public final ImageView coverImage;

    public RoomCoverBinding(ConstraintLayout rootView,
                            ImageView coverImage) {
        this.rootView = rootView;
        this.coverImage = coverImage;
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

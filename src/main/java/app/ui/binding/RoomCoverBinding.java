package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a ConstraintLayout root with one cover ImageView.
 */
public final class RoomCoverBinding implements sayjadthmer.sagnbrlamer_2 {
    public final ConstraintLayout rootView;

    public final ImageView ivGiftDescription;

    public RoomCoverBinding(ConstraintLayout rootView,
                            ImageView ivGiftDescription) {
        this.rootView = rootView;
        this.ivGiftDescription = ivGiftDescription;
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

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final
class RoomOverlayBinding implements sayjadthmer.sagnbrlamer_2 {
    public final ConstraintLayout rootView;

    public final ImageView imageView;
    public final View overlay;


    /**
     * overlay precedes imageView in the parameters but follows it in the fields. overlay is a
     * plain View, so any view type fits.
     */
    public
    RoomOverlayBinding(ConstraintLayout rootView,
                       View overlay,
                       ImageView imageView) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.imageView = imageView;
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

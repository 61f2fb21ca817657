package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Same shape as the container binding: a ConstraintLayout root plus one FrameLayout, both fixed at
 * construction.
 */
public final class RoomFrameBinding implements sayjadthmer.sagnbrlamer_2 {

    public final ConstraintLayout rootView;

    public final FrameLayout frame;


    public final FrameLayout frameFirst;

    public final FrameLayout frameSecond;
    public RoomFrameBinding(ConstraintLayout rootView, FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
        this.frameFirst = null;
        this.frameSecond = null;
    }

    public RoomFrameBinding(ConstraintLayout rootView, FrameLayout frameFirst, FrameLayout
        frameSecond) {
        this.rootView = rootView;
        this.frame = null;
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
    }

    /**
     * Hands back the ConstraintLayout root, not frame.
     */
    @Override
    public View saveibgomer() {
      return getRoot();
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

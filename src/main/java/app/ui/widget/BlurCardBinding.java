package app.ui.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import eightbitlab.com.blurview.BlurView;

/**
 * Minimal binding: a root holding one BlurView. Both references are final.
 */
public final class BlurCardBinding implements sayjadthmer.sagnbrlamer_2 {

    public final ConstraintLayout rootView;

    public final BlurView blurView;

    public BlurCardBinding(ConstraintLayout rootView, BlurView blurView) {
        this.rootView = rootView;
        this.blurView = blurView;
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

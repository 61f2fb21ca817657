/*
 * Holds a ConstraintLayout root and a BlurView, both passed in by the caller, and exposes the root
 * through the ViewBinding contract.
 */
package app.ui.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import eightbitlab.com.blurview.BlurView;

public final class BlurCardBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final BlurView blurView;

    public BlurCardBinding(ConstraintLayout rootView, BlurView blurView) {
        this.rootView = rootView;
        this.blurView = blurView;
    }

    /**
     * Returns rootView, the ConstraintLayout, rather than the BlurView it holds.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}

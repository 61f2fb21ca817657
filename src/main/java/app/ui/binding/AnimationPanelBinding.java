package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.vap.VapAnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and three VapAnimationView fields for one panel, each final and set once.
 */
public final class AnimationPanelBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final VapAnimationView firstAnimation;

    public final VapAnimationView secondAnimation;

    public final VapAnimationView thirdAnimation;

    /**
     * The three animation views share one type, so only argument order decides which field gets
     * which view.
     */
    public AnimationPanelBinding(ConstraintLayout root,
                                 VapAnimationView firstAnimation,
                                 VapAnimationView secondAnimation,
                                 VapAnimationView thirdAnimation) {
        this.root = root;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.thirdAnimation = thirdAnimation;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

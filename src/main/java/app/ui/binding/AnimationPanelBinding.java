/*
 * Holds a root ConstraintLayout and three VapAnimationView references passed in by the caller, so
 * screens read these views from fields instead of looking them up. getRoot hands back the root;
 * nothing here finds or checks a view.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.vap.VapAnimationView;


public final class AnimationPanelBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final VapAnimationView vapView1;

    public final VapAnimationView vapView2;

    public final VapAnimationView vapView3;

    public AnimationPanelBinding(ConstraintLayout root,
                                 VapAnimationView vapView1,
                                 VapAnimationView vapView2,
                                 VapAnimationView vapView3) {
        this.root = root;
        this.vapView1 = vapView1;
        this.vapView2 = vapView2;
        this.vapView3 = vapView3;
    }

    /**
     * Returns root widened to View, as the ViewBinding interface requires.
     */
    @Override
    public View getRoot() {
        return root;
    }
}

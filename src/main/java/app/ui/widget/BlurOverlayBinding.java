/*
 * Bundles a ConstraintLayout root with a BlurView and two MySvgaImageView references, each stored
 * once by the constructor; getRoot hands back the root to ViewBinding callers.
 */
package app.ui.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MySvgaImageView;

import eightbitlab.com.blurview.BlurView;

public final class BlurOverlayBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final BlurView blurView;

    /**
     * Final like every field here, so a caller that needs a different view must build a new
     * binding.
     */
    public final MySvgaImageView previewProfileCardBg;

    public final MySvgaImageView bottomSvga;

    /**
     * previewProfileCardBg and bottomSvga share a type. Passing them swapped compiles but swaps which view the
     * caller drives.
     */
    public BlurOverlayBinding(ConstraintLayout rootView, BlurView blurView,
                              MySvgaImageView previewProfileCardBg, MySvgaImageView bottomSvga) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.previewProfileCardBg = previewProfileCardBg;
        this.bottomSvga = bottomSvga;
    }

    /**
     * Returns rootView; the blur and SVGA views are reached only through their public fields.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}

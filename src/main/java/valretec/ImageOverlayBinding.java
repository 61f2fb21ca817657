/*
 * Groups an image item: a ConstraintLayout root, two plain View fields for overlay and mask, and
 * an ImageView, all set once in the constructor.
 */
package valretec;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ImageOverlayBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View overlayView;
    public final View maskView;
    public final ImageView imageView;

    /**
     * overlayView and maskView are both typed View, so only their order in the call decides which
     * is which.
     */
    public ImageOverlayBinding(
            ConstraintLayout root,
            View overlayView,
            View maskView,
            ImageView imageView) {
        this.root = root;
        this.overlayView = overlayView;
        this.maskView = maskView;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

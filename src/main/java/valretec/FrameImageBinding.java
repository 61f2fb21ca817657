/*
 * Pairs a FrameLayout root with one ImageView; both are fixed at construction, and getRoot returns
 * the FrameLayout.
 */
package valretec;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;


public final class FrameImageBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView imageView;

    public FrameImageBinding(FrameLayout root, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

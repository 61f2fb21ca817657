package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Two image views; the first one is the root.
 */
public final class ImagePairBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    @NonNull
    public final ImageView secondImage;

    /**
     * Both parameters are ImageView, so swapping them compiles and makes the second image the root
     * returned by getRoot.
     */
    public ImagePairBinding(
            @NonNull ImageView rootView,
            @NonNull ImageView secondImage
    ) {
        this.rootView = rootView;
        this.secondImage = secondImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

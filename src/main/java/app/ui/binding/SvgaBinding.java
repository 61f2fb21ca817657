package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MySvgaImageView;

import androidx.viewbinding.ViewBinding;

/**
 * One MySvgaImageView inside a ConstraintLayout root, both held as final fields.
 */
public final class SvgaBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MySvgaImageView svgaImage;

    public SvgaBinding(@NonNull ConstraintLayout rootView,
                         @NonNull MySvgaImageView svgaImage) {
        this.rootView = rootView;
        this.svgaImage = svgaImage;
    }

    /**
     * Returns rootView, not svgaImage.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MySvgaImageView;


/**
 * One MySvgaImageView inside a ConstraintLayout root, both held as final fields.
 */
public final class SvgaBinding implements sayjadthmer.sagnbrlamer_2 {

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
    public View saveibgomer() {
      return getRoot();
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

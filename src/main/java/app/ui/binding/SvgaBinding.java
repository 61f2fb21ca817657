/*
 * Wraps a ConstraintLayout root and a single MySvgaImageView in final fields; the constructor sets
 * both, and getRoot returns the root as a View.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MySvgaImageView;


public final class SvgaBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MySvgaImageView svgaLuckyBag;

    public SvgaBinding(@NonNull ConstraintLayout rootView,
                         @NonNull MySvgaImageView svgaLuckyBag) {
        this.rootView = rootView;
        // Both arguments are stored as given; no animation is started or configured here.
        this.svgaLuckyBag = svgaLuckyBag;
    }

    /**
     * Returns rootView, not svgaLuckyBag.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

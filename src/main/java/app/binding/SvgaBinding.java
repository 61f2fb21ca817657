package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MySvgaImageView;

import androidx.viewbinding.ViewBinding;

/**
 * A minimal binding: a ConstraintLayout root around one MySvgaImageView, both stored as passed.
 */
public final class SvgaBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MySvgaImageView svgaView;

    public SvgaBinding(@NonNull ConstraintLayout rootView, @NonNull MySvgaImageView svgaView) {
        this.rootView = rootView;
        this.svgaView = svgaView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

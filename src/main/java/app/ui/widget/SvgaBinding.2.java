package app.ui.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MySvgaImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs a MySvgaImageView with a cover ImageView under one root. All three references are final.
 */
public final class SvgaBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MySvgaImageView svgaView;

    public final ImageView coverImage;

    public SvgaBinding(ConstraintLayout rootView, MySvgaImageView svgaView,
                       ImageView coverImage) {
        this.rootView = rootView;
        this.svgaView = svgaView;
        this.coverImage = coverImage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

/*
 * Holds a card layout's ConstraintLayout root, two ImageViews, an SVGA view and a title TextView,
 * all set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MySvgaImageView;


public final class SvgaCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView dismissButton;

    @NonNull
    public final MySvgaImageView svgaView;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter and field names differ: badgeView is stored as imageView and iconView as
     * dismissButton. A caller therefore passes the badge first and the dismiss icon second, and
     * because both are ImageView, swapping them still compiles.
     */
    public SvgaCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badgeView,
            @NonNull ImageView iconView, @NonNull MySvgaImageView svgaView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.imageView = badgeView;
        this.dismissButton = iconView;
        this.svgaView = svgaView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

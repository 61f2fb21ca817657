/*
 * Holds a ConstraintLayout-rooted layout's FrameLayout, ImageView and TextView as public final
 * fields, set once through the constructor, with getRoot returning that root for the host to add
 * to its hierarchy.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding rooted by a ConstraintLayout, holding a FrameLayout, an ImageView and a TextView.
 */
public final class FrameImageTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout flGift;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final TextView tvPrices;

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    /**
     * Arguments map one to one onto the fields in the same order; no field is changed after this
     * constructor runs.
     */
    public FrameImageTextBinding(
        @NonNull ConstraintLayout root,
        @NonNull FrameLayout flGift,
        @NonNull ImageView ivGift,
        @NonNull TextView tvPrices
    ) {
        this.root = root;
        this.flGift = flGift;
        this.ivGift = ivGift;
        this.tvPrices = tvPrices;
    }
}

/*
 * Bundles a card's ConstraintLayout root with four child views: two plain ImageViews, an SVGA
 * image view and an expandable text view. Screen code then reads them as fields. Every view
 * reaches the constructor ready-made, and no lookup or inflation happens here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.ExpandableTextView;
import com.base.common.widget.MySvgaImageView;

public final class EffectCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivBg1;

    @NonNull
    public final MySvgaImageView svgaLuckyBag;

    @NonNull
    public final ExpandableTextView tvDesc;

    /**
     * ivAvatar and ivBg1 share a type, so passing them in reverse compiles and swaps the two
     * sides. The other arguments each have their own type.
     */
    public EffectCardBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ImageView ivAvatar,
                             @NonNull ImageView ivBg1,
                             @NonNull MySvgaImageView svgaLuckyBag,
                             @NonNull ExpandableTextView tvDesc) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivBg1 = ivBg1;
        this.svgaLuckyBag = svgaLuckyBag;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot gives the ConstraintLayout itself, so a caller that adds this card to a parent
        // attaches the whole card, children included.
        return rootView;
    }

}

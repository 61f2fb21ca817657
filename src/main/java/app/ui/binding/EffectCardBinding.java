package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.base.common.widget.ExpandableTextView;
import com.base.common.widget.MySvgaImageView;

/**
 * Holds the views of one effect card layout.
 */
public final class EffectCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final MySvgaImageView effectImage;

    @NonNull
    public final ExpandableTextView descriptionText;

    /**
     * iconLeft and iconRight share a type, so passing them in reverse compiles and swaps the two
     * sides. The other arguments each have their own type.
     */
    public EffectCardBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ImageView iconLeft,
                             @NonNull ImageView iconRight,
                             @NonNull MySvgaImageView effectImage,
                             @NonNull ExpandableTextView descriptionText) {
        this.rootView = rootView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.effectImage = effectImage;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

/*
 * Holds the views of a ConstraintLayout-rooted layout, a MySvgaImageView named svgaOpenLuckBag, a
 * label TextView and an icon ImageView, set once by the constructor and read as public final
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MySvgaImageView;

public final class SvgaImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MySvgaImageView svgaOpenLuckBag;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView iconImage;

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    public SvgaImageBinding(
        @NonNull ConstraintLayout root,
        @NonNull MySvgaImageView svgaOpenLuckBag,
        @NonNull TextView labelText,
        @NonNull ImageView iconImage
    ) {
        // Fields take the argument references directly, so later changes made to these views
        // through any other reference show up through this binding too.
        this.root = root;
        this.svgaOpenLuckBag = svgaOpenLuckBag;
        this.labelText = labelText;
        this.iconImage = iconImage;
    }

}

/*
 * Holds the views of a ConstraintLayout-rooted layout, an AspectRatioImageView and a TextView, as
 * public final fields set once by the constructor, with getRoot handing back that root for the
 * host to attach.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.imageView.AspectRatioImageView;

public final class AspectImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AspectRatioImageView image;

    @NonNull
    public final TextView label;

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    public AspectImageBinding(
        @NonNull ConstraintLayout root,
        @NonNull AspectRatioImageView image,
        @NonNull TextView label
    ) {
        this.root = root;
        this.image = image;
        this.label = label;
    }

}

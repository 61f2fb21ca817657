/*
 * Keeps five views of one layout in final fields filled by the constructor: a root, an icon, two
 * text views and a divider. primaryText and secondaryText share a type, so only their position in
 * the constructor call keeps them apart.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class DividerTextBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView iconImage;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final View divider;

    public DividerTextBinding(ConstraintLayout root,
                              ImageView iconImage,
                              TextView primaryText,
                              TextView secondaryText,
                              View divider) {
        this.root = root;
        this.iconImage = iconImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.divider = divider;
    }

    /**
     * Returns root as seen through ViewBinding.
     */
    @Override
    public View getRoot() {
        return root;
    }
}

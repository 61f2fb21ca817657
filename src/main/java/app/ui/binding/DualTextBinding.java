/*
 * Stores a ConstraintLayout root and its primary and secondary text views, set once in the
 * constructor, with getRoot returning the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Layout containing two text views.
 */
public final class DualTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Both text parameters are TextView, so passing them in the wrong order compiles but makes
     * primaryText hold the secondary view.
     */
    public DualTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText
    ) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

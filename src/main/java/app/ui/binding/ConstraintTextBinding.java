/*
 * Holds a ConstraintLayout-rooted layout in one of two shapes: a single textView, or three texts
 * reached through text1, text2 and text3. Both constructors set root, so getRoot works for either
 * shape.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A view binding that is rooted by a ConstraintLayout, holding a TextView. */
public final class ConstraintTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView textView;

    public final ConstraintLayout rootView;

    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    public ConstraintTextBinding(
        @NonNull ConstraintLayout root,
        @NonNull TextView textView
    ) {
        this.root = root;
        this.textView = textView;
        this.rootView = null;
        this.text1 = null;
        this.text2 = null;
        this.text3 = null;
    }

    /**
     * root and rootView get the same layout and textView stays null, so code using this shape
     * reads text1 to text3; the two-argument form leaves rootView and text1 to text3 null instead.
     */
    public ConstraintTextBinding(ConstraintLayout rootView, TextView text1, TextView text2, TextView
        text3) {
        this.root = rootView;
        this.textView = null;
        this.rootView = rootView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }
}

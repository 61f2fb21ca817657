/*
 * Binds an item layout whose root holds an inner layout and a price text view; the constructor
 * stores the three references it is given.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


/**
 * rootView and contentLayout are separate ConstraintLayouts. getRoot returns the outer one;
 * priceText is an AppCompatTextView.
 */
public final class TitleItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatTextView priceText;

    /**
     * The contentLayout argument is stored in the field named layout. Both layouts share a type,
     * so swapping them compiles but changes what getRoot returns.
     */
    public TitleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView priceText) {
        this.rootView = rootView;
        this.layout = contentLayout;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

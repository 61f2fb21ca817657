package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;


/**
 * rootView and contentLayout are separate ConstraintLayouts. getRoot returns the outer one;
 * priceText is an AppCompatTextView.
 */
public final class TitleItemBinding implements sayjadthmer.sagnbrlamer_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatTextView priceText;

    public TitleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView priceText) {
        this.rootView = rootView;
        this.layout = contentLayout;
        this.priceText = priceText;
    }

    @Override
    public View saveibgomer() {
      return getRoot();
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

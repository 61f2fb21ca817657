/*
 * Holds a ConstraintLayout root and seven TextViews for a stat layout. Each view is stored once by
 * the constructor and exposed as a final field, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class StatBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView iconText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * All seven TextView parameters share a type, so only position tells them apart. The order is
     * title, icon, desc, value, label, hint, footer, which differs from the field order.
     */
    public StatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull TextView iconText, @NonNull TextView descText, @NonNull TextView valueText,
            @NonNull TextView labelText, @NonNull TextView hintText, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconText = iconText;
        this.descText = descText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

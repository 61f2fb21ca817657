/*
 * Holds a ConstraintLayout root, an inner detail ConstraintLayout and a summary TextView, all
 * stored by the constructor as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class SummaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final TextView summaryText;

    /**
     * rootView and detailLayout share a type, so swapping them compiles but makes getRoot return
     * the inner layout.
     */
    public SummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout detailLayout, @NonNull TextView summaryText) {
        this.rootView = rootView;
        this.detailLayout = detailLayout;
        this.summaryText = summaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


/**
 * detailLayout is a ConstraintLayout separate from rootView. getRoot returns only rootView.
 */
public final class SummaryBinding implements sayjadthmer.sagnbrlamer_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final TextView summaryText;

    public SummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout detailLayout, @NonNull TextView summaryText) {
        this.rootView = rootView;
        this.detailLayout = detailLayout;
        this.summaryText = summaryText;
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

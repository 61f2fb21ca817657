package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.ExpandableTextView;

public final class ExpandableBinding implements sayjadthmer.sagnbrlamer_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ExpandableTextView content;

    @NonNull
    public final ImageView arrow;

    /**
     * arrow precedes content in the parameters, though the fields are declared the other way
     * round. Their types differ, so a swapped call fails to compile.
     */
    public ExpandableBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView arrow,
            @NonNull ExpandableTextView content
    ) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.content = content;
    }

    @Override
    @NonNull
    public final View saveibgomer() {
        return rootView;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.ExpandableTextView;

public final class ExpandableBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ExpandableTextView tvDesc;

    @NonNull
    public final ImageView ivBg1;

    /**
     * ivBg1 precedes tvDesc in the parameters, though the fields are declared the other way
     * round. Their types differ, so a swapped call fails to compile.
     */
    public ExpandableBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBg1,
            @NonNull ExpandableTextView tvDesc
    ) {
        this.rootView = rootView;
        this.ivBg1 = ivBg1;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

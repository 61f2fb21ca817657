/*
 * Holds a ConstraintLayout root with two RecyclerViews, a RadioButton and three TextView labels,
 * all required and fixed at construction; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SecondListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label1;

    /**
     * Parameters run radioButton, firstList, secondList, label2, label3, label1, unlike the
     * fields. The lists share RecyclerView and the labels share TextView, so a reordered call
     * compiles; passing labels in 1, 2, 3 order stores the intended label1 view in label2.
     */
    public SecondListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RadioButton radioButton,
            @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList,
            @NonNull TextView label2,
            @NonNull TextView label3,
            @NonNull TextView label1
    ) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.firstList = firstList;
        this.secondList = secondList;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

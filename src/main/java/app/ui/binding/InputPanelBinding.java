package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


/**
 * Holds the views of one input panel layout. Every reference is final and set only by the
 * constructor.
 */
public final class InputPanelBinding implements sayjadthmer.sagnbrlamer_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText inputFirst;

    @NonNull
    public final EditText inputSecond;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final TextView textFifth;

    /**
     * Arguments are positional: two EditTexts, three ImageViews, then five TextViews. Swapping two
     * of the same type still compiles but binds the wrong view.
     */
    public InputPanelBinding(@NonNull ConstraintLayout rootView,
                             @NonNull EditText inputFirst,
                             @NonNull EditText inputSecond,
                             @NonNull ImageView iconFirst,
                             @NonNull ImageView iconSecond,
                             @NonNull ImageView iconThird,
                             @NonNull TextView textFirst,
                             @NonNull TextView textSecond,
                             @NonNull TextView textThird,
                             @NonNull TextView textFourth,
                             @NonNull TextView textFifth) {
        this.rootView = rootView;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
    }

    @Override
    public View saveibgomer() {
      return getRoot();
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

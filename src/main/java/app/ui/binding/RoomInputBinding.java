package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds an EditText, a back icon, a second icon, a divider and three text views under a
 * ConstraintLayout root, all set once through the constructor.
 */
public final
class RoomInputBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * edtSearch is the only EditText here, so its argument slot cannot be filled by another of
     * these views.
     */
    public final EditText edtSearch;

    public final TextView textFirst;

    public final TextView textSecond;

    public final TextView textThird;

    /**
     * divider is typed as a plain View, so the compiler accepts any view in its slot, including
     * one of the text views.
     */
    public final View divider;

    public final ImageView iconSecond;

    public final ImageView ivBack;

    /**
     * Order differs from the fields: ivBack comes before iconSecond, and divider before the
     * three TextViews. Same-typed ImageView or TextView arguments can be swapped without a compile
     * error.
     */
    public
    RoomInputBinding(ConstraintLayout rootView,
                     EditText edtSearch,
                     ImageView ivBack,
                     ImageView iconSecond,
                     View divider,
                     TextView textFirst,
                     TextView textSecond,
                     TextView textThird) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.ivBack = ivBack;
        this.iconSecond = iconSecond;
        this.divider = divider;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}

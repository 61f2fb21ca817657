/*
 * Holds a ConstraintLayout root, one avatar ImageView and five TextViews for one text layout;
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RoomTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView avatar;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    /**
     * textOne through textFive are all TextViews, so the five text arguments are told apart only
     * by position. Swapping two of them still compiles and binds text to the wrong view.
     */
    public RoomTextBinding(ConstraintLayout rootView,
                           ImageView avatar,
                           TextView textOne,
                           TextView textTwo,
                           TextView textThree,
                           TextView textFour,
                           TextView textFive) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

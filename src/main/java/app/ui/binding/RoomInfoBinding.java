package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root with an inner LinearLayout, two reward images and four numbered text
 * views; getRoot returns the outer layout.
 */
public final
class RoomInfoBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final LinearLayout linear;

    public final ImageView imgRewardIcon;

    public final ImageView ivRewardGold;

    public final TextView textFirst;

    public final TextView textSecond;

    public final TextView textThird;

    public final TextView textFourth;

    /**
     * linear is the fourth argument, after the two images, though it is declared second among the
     * fields. rootView and linear share the LinearLayout type, as do the two images and the four
     * texts, so swaps within those groups compile.
     */
    public
    RoomInfoBinding(LinearLayout rootView,
                    ImageView imgRewardIcon,
                    ImageView ivRewardGold,
                    LinearLayout linear,
                    TextView textFirst,
                    TextView textSecond,
                    TextView textThird,
                    TextView textFourth) {
        this.rootView = rootView;
        this.imgRewardIcon = imgRewardIcon;
        this.ivRewardGold = ivRewardGold;
        this.linear = linear;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}

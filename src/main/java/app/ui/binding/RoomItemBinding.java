/*
 * Holds eight child views of a ConstraintLayout root in final fields that the constructor sets
 * once: a FrameLayout, three ImageViews, a LinearLayout and three TextViews. getRoot returns the
 * root as a View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class RoomItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final FrameLayout flBetting;
    /**
     * ivBettingMinus and ivBettingPlus are both ImageViews, so only argument order decides which
     * is which; swapping them compiles but exchanges the two references.
     */
    public final ImageView ivBettingMinus;
    public final ImageView ivBettingPlus;
    public final ImageView ivDeskCard;
    public final LinearLayout llReadyBtn;
    /**
     * The three TextViews come in the order tvBettingValue, tvReady, tvStart. The constructor
     * expects them in that same order, right after llReadyBtn.
     */
    public final TextView tvBettingValue;
    public final TextView tvReady;
    public final TextView tvStart;

    public RoomItemBinding(@NonNull ConstraintLayout rootView,
                             @NonNull FrameLayout flBetting,
                             @NonNull ImageView ivBettingMinus,
                             @NonNull ImageView ivBettingPlus,
                             @NonNull ImageView ivDeskCard,
                             @NonNull LinearLayout llReadyBtn,
                             @NonNull TextView tvBettingValue,
                             @NonNull TextView tvReady,
                             @NonNull TextView tvStart) {
        this.rootView = rootView;
        this.flBetting = flBetting;
        this.ivBettingMinus = ivBettingMinus;
        this.ivBettingPlus = ivBettingPlus;
        this.ivDeskCard = ivDeskCard;
        this.llReadyBtn = llReadyBtn;
        this.tvBettingValue = tvBettingValue;
        this.tvReady = tvReady;
        this.tvStart = tvStart;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

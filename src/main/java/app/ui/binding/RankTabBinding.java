package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.GradientShadowTextView;
import com.base.common.widget.RankCountDownLayout;

/**
 * Only stores references; nothing in this class ties the checked tab in radioGroup to what rankList
 * shows.
 */
public final class RankTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final GradientShadowTextView titleText;

    @NonNull
    public final ImageView avatar;

    /**
     * Countdown container.
     */
    @NonNull
    public final RankCountDownLayout countdown;

    /** The countdown panel, as the rank dialog shows and hides it; the same view as countdown. */
    @NonNull
    public final RankCountDownLayout llRankRoomTopCountDown;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton tabDaily;

    @NonNull
    public final RadioButton rbTotal;

    @NonNull
    public final RadioButton tabWeekly;

    /**
     * Ranking list.
     */
    @NonNull
    public final RecyclerView rankList;

    /**
     * rootView and header are both ConstraintLayout, and tabDaily, rbTotal and tabWeekly are
     * all RadioButton. Passing them in another order compiles but swaps which view is which.
     */
    public RankTabBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout header,
            @NonNull ImageView ivBg,
            @NonNull GradientShadowTextView titleText,
            @NonNull ImageView avatar,
            @NonNull RankCountDownLayout countdown,
            @NonNull RadioGroup radioGroup,
            @NonNull RadioButton tabDaily,
            @NonNull RadioButton rbTotal,
            @NonNull RadioButton tabWeekly,
            @NonNull RecyclerView rankList
    ) {
        this.rootView = rootView;
        this.header = header;
        this.ivBg = ivBg;
        this.titleText = titleText;
        this.avatar = avatar;
        this.countdown = countdown;
        this.llRankRoomTopCountDown = countdown;
        this.radioGroup = radioGroup;
        this.tabDaily = tabDaily;
        this.rbTotal = rbTotal;
        this.tabWeekly = tabWeekly;
        this.rankList = rankList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

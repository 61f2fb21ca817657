package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.widget.GradientShadowTextView;
import com.base.common.widget.RankCountDownLayout;

/**
 * Only stores references; nothing in this class ties the checked tab in radioGroup to what rankList
 * shows.
 */
public final class RankTabBinding implements sayjadthmer.sagnbrlamer_2 {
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

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton tabDaily;

    @NonNull
    public final RadioButton tabWeekly;

    @NonNull
    public final RadioButton tabMonthly;

    /**
     * Ranking list.
     */
    @NonNull
    public final RecyclerView rankList;

    /**
     * rootView and header are both ConstraintLayout, and tabDaily, tabWeekly and tabMonthly are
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
            @NonNull RadioButton tabWeekly,
            @NonNull RadioButton tabMonthly,
            @NonNull RecyclerView rankList
    ) {
        this.rootView = rootView;
        this.header = header;
        this.ivBg = ivBg;
        this.titleText = titleText;
        this.avatar = avatar;
        this.countdown = countdown;
        this.radioGroup = radioGroup;
        this.tabDaily = tabDaily;
        this.tabWeekly = tabWeekly;
        this.tabMonthly = tabMonthly;
        this.rankList = rankList;
    }

    @Override
    @NonNull
    public final View saveibgomer() {
        return rootView;
    }
}

/*
 * Collects the views of a panel whose parts come mostly in left and right pairs, plus a score bar
 * with a progress layout, an SVGA effect view, a divider, countdown and status texts and a start
 * view. The constructor stores all sixteen arguments as final fields without looking anything up,
 * so the caller must find each view and pass it in order. getRoot returns the outer
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.VerticalGradientMarqueeTextView;
import com.model.room.widgets.RoomPkTopThreeView;
import com.model.room.widgets.StartPkView;
import com.model.room.widgets.pkprogress.PkProgressBarLayout;
import com.opensource.svgaplayer.SVGAImageView;

public final class PkBattleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoomPkTopThreeView leftTopThree;

    @NonNull
    public final RoomPkTopThreeView rightTopThree;

    @NonNull
    public final ConstraintLayout leftPanel;

    @NonNull
    public final ConstraintLayout rightPanel;

    @NonNull
    public final LinearLayout scoreBar;

    @NonNull
    public final PkProgressBarLayout progressBar;

    @NonNull
    public final TextView leftScoreText;

    @NonNull
    public final SVGAImageView effectView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView rightScoreText;

    @NonNull
    public final VerticalGradientMarqueeTextView leftMarqueeText;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final VerticalGradientMarqueeTextView rightMarqueeText;

    @NonNull
    public final StartPkView startView;

    @NonNull
    public final TextView statusText;

    /**
     * Arguments are matched by position only. leftTopThree and rightTopThree are adjacent and
     * share a type, as do leftPanel and rightPanel, and rootView is also a ConstraintLayout, so a
     * swap there flips the sides. The four TextViews and the two marquee views are spread out but
     * still interchangeable by type. dividerView is declared as View, so any view passed there
     * compiles.
     */
    public PkBattleBinding(@NonNull ConstraintLayout rootView,
                           @NonNull RoomPkTopThreeView leftTopThree,
                           @NonNull RoomPkTopThreeView rightTopThree,
                           @NonNull ConstraintLayout leftPanel,
                           @NonNull ConstraintLayout rightPanel,
                           @NonNull LinearLayout scoreBar,
                           @NonNull PkProgressBarLayout progressBar,
                           @NonNull TextView leftScoreText,
                           @NonNull SVGAImageView effectView,
                           @NonNull View dividerView,
                           @NonNull TextView rightScoreText,
                           @NonNull VerticalGradientMarqueeTextView leftMarqueeText,
                           @NonNull TextView countdownText,
                           @NonNull VerticalGradientMarqueeTextView rightMarqueeText,
                           @NonNull StartPkView startView,
                           @NonNull TextView statusText) {
        // Fields are set by name, so each one holds exactly its same-named parameter, and
        // misbinding can come only from the caller's argument order.
        this.rootView = rootView;
        this.leftTopThree = leftTopThree;
        this.rightTopThree = rightTopThree;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.scoreBar = scoreBar;
        this.progressBar = progressBar;
        this.leftScoreText = leftScoreText;
        this.effectView = effectView;
        this.dividerView = dividerView;
        this.rightScoreText = rightScoreText;
        this.leftMarqueeText = leftMarqueeText;
        this.countdownText = countdownText;
        this.rightMarqueeText = rightMarqueeText;
        this.startView = startView;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

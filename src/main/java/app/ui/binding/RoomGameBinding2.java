/*
 * Collects sixteen child views of a ConstraintLayout root into final fields, among them two
 * Banners, three nested ConstraintLayouts, two GameIndicatorViews, a NestedScrollView and several
 * image and text views. The constructor is the only place these fields are assigned, so each
 * reference stays fixed for the life of the object, although the views themselves can still change
 * state. getRoot returns the outer ConstraintLayout typed as View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MySvgaImageView;
import com.base.common.widget.RoundProgressBar;
import com.base.common.widget.playresource.RoomPlayResourceView;
import com.model.room.widgets.GameIndicatorView;
import com.youth.banner.Banner;


public final class RoomGameBinding2 implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RoomPlayResourceView playResourceView;
    public final Banner bannerA;
    public final Banner bannerB;
    public final ConstraintLayout layoutA;
    public final ConstraintLayout layoutB;
    public final ConstraintLayout layoutC;
    public final GameIndicatorView gameIndicatorA;
    public final ImageView imageViewA;
    public final ImageView imageViewB;
    /**
     * gameIndicatorB does not sit next to gameIndicatorA; the two ImageViews come between them in
     * both the field list and the argument list.
     */
    public final GameIndicatorView gameIndicatorB;
    public final LinearLayout linearLayout;
    public final RoundProgressBar roundProgressBar;
    public final NestedScrollView scrollView;
    public final MySvgaImageView svgaImage;
    public final TextView textViewA;
    public final TextView textViewB;

    /**
     * The constructor takes seventeen arguments, with rootView first. Neighbours of the same type,
     * such as bannerA and bannerB, layoutA to layoutC, imageViewA and imageViewB, and textViewA
     * and textViewB, are told apart only by position, so a reordering among them still compiles.
     */
    public RoomGameBinding2(@NonNull ConstraintLayout rootView,
                              @NonNull RoomPlayResourceView playResourceView,
                              @NonNull Banner bannerA,
                              @NonNull Banner bannerB,
                              @NonNull ConstraintLayout layoutA,
                              @NonNull ConstraintLayout layoutB,
                              @NonNull ConstraintLayout layoutC,
                              @NonNull GameIndicatorView gameIndicatorA,
                              @NonNull ImageView imageViewA,
                              @NonNull ImageView imageViewB,
                              @NonNull GameIndicatorView gameIndicatorB,
                              @NonNull LinearLayout linearLayout,
                              @NonNull RoundProgressBar roundProgressBar,
                              @NonNull NestedScrollView scrollView,
                              @NonNull MySvgaImageView svgaImage,
                              @NonNull TextView textViewA,
                              @NonNull TextView textViewB) {
        // @NonNull is only a hint for lint and other tools; these assignments store whatever is
        // passed, null included, without any check.
        this.rootView = rootView;
        this.playResourceView = playResourceView;
        this.bannerA = bannerA;
        this.bannerB = bannerB;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.layoutC = layoutC;
        this.gameIndicatorA = gameIndicatorA;
        this.imageViewA = imageViewA;
        this.imageViewB = imageViewB;
        this.gameIndicatorB = gameIndicatorB;
        this.linearLayout = linearLayout;
        this.roundProgressBar = roundProgressBar;
        this.scrollView = scrollView;
        this.svgaImage = svgaImage;
        this.textViewA = textViewA;
        this.textViewB = textViewB;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.base.common.widget.MySvgaImageView;
import com.base.common.widget.RoundProgressBar;
import com.base.common.widget.playresource.RoomPlayResourceView;
import com.model.room.widgets.GameIndicatorView;
import com.youth.banner.Banner;

public final
class RoomPanelBinding implements sayjadthmer.sagnbrlamer_2 {

    public final ConstraintLayout rootView;

    public final Banner bannerFirst;

    public final Banner bannerSecond;

    public final ConstraintLayout layoutFirst;

    public final ConstraintLayout layoutSecond;

    public final ConstraintLayout layoutThird;

    public final GameIndicatorView indicatorFirst;

    public final ImageView image;

    public final GameIndicatorView indicatorSecond;

    public final LinearLayout linear;

    public final NestedScrollView scrollView;

    public final TextView textFirst;

    public final TextView textSecond;

    public final RoundProgressBar progressBar;

    public final RoomPlayResourceView playResourceView;

    public final MySvgaImageView svga;

    /**
     * Sixteen arguments arrive in an order unlike the field declarations, with playResourceView
     * second, right after rootView. Same-typed groups include the two banners, the two indicators
     * and the two texts. rootView shares its type with the three layouts, so any of those four can
     * be swapped without a compile error.
     */
    public
    RoomPanelBinding(ConstraintLayout rootView,
                     RoomPlayResourceView playResourceView,
                     Banner bannerFirst,
                     Banner bannerSecond,
                     ConstraintLayout layoutFirst,
                     ConstraintLayout layoutSecond,
                     ConstraintLayout layoutThird,
                     GameIndicatorView indicatorFirst,
                     ImageView image,
                     GameIndicatorView indicatorSecond,
                     LinearLayout linear,
                     RoundProgressBar progressBar,
                     NestedScrollView scrollView,
                     MySvgaImageView svga,
                     TextView textFirst,
                     TextView textSecond) {
        // Assignments follow the parameter list, so the field declarations are no guide to
        // argument order.
        this.rootView = rootView;
        this.playResourceView = playResourceView;
        this.bannerFirst = bannerFirst;
        this.bannerSecond = bannerSecond;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.indicatorFirst = indicatorFirst;
        this.image = image;
        this.indicatorSecond = indicatorSecond;
        this.linear = linear;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.svga = svga;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    @Override
    public View saveibgomer() {
      return getRoot();
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}

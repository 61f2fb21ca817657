package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MySvgaImageView;
import com.base.common.widget.RoundProgressBar;
import com.base.common.widget.playresource.RoomPlayResourceView;
import com.model.room.widgets.GameIndicatorView;
import com.youth.banner.Banner;

/**
 * Holds two Banner carousels, three inner ConstraintLayouts, two GameIndicatorViews, a scroll view
 * with a LinearLayout, an image, two texts, a rocket progress bar, a play-resource animation and
 * an SVGA view. Every view is passed in through the constructor and stored as given; getRoot
 * returns the outer ConstraintLayout.
 */
public final
class RoomPanelBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * roomActBanner and bannerSecond are both Banner, so only their position in the argument list
     * tells them apart.
     */
    public final Banner roomActBanner;

    public final Banner bannerSecond;

    public final ConstraintLayout layoutFirst;

    public final ConstraintLayout layoutSecond;

    public final ConstraintLayout clRoomActBanner;

    public final GameIndicatorView indicatorFirst;

    public final ImageView image;

    public final GameIndicatorView ivVoiceRoomGameList;

    public final LinearLayout linear;

    /**
     * scrollView and linear are separate fields; nothing here checks that linear sits inside
     * scrollView.
     */
    public final NestedScrollView scrollView;

    public final TextView textFirst;

    public final TextView tvLuckyBagTimeOut;

    /**
     * progressBarActRocket and animActRocket are stored with no link between them; any syncing of
     * progress and animation is left to callers.
     */
    public final RoundProgressBar progressBarActRocket;

    public final RoomPlayResourceView animActRocket;

    /**
     * svg is the only MySvgaImageView here, so it cannot be swapped with another argument.
     */
    public final MySvgaImageView svg;

    /**
     * Sixteen arguments arrive in an order unlike the field declarations, with animActRocket
     * second, right after rootView. Same-typed groups include the two banners, the two indicators
     * and the two texts. rootView shares its type with the three layouts, so any of those four can
     * be swapped without a compile error.
     */
    public
    RoomPanelBinding(ConstraintLayout rootView,
                     RoomPlayResourceView animActRocket,
                     Banner roomActBanner,
                     Banner bannerSecond,
                     ConstraintLayout layoutFirst,
                     ConstraintLayout layoutSecond,
                     ConstraintLayout clRoomActBanner,
                     GameIndicatorView indicatorFirst,
                     ImageView image,
                     GameIndicatorView ivVoiceRoomGameList,
                     LinearLayout linear,
                     RoundProgressBar progressBarActRocket,
                     NestedScrollView scrollView,
                     MySvgaImageView svg,
                     TextView textFirst,
                     TextView tvLuckyBagTimeOut) {
        // Assignment follows parameter order, not field order; every field is final, so each must
        // be set exactly once here.
        this.rootView = rootView;
        this.animActRocket = animActRocket;
        this.roomActBanner = roomActBanner;
        this.bannerSecond = bannerSecond;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.clRoomActBanner = clRoomActBanner;
        this.indicatorFirst = indicatorFirst;
        this.image = image;
        this.ivVoiceRoomGameList = ivVoiceRoomGameList;
        this.linear = linear;
        this.progressBarActRocket = progressBarActRocket;
        this.scrollView = scrollView;
        this.svg = svg;
        this.textFirst = textFirst;
        this.tvLuckyBagTimeOut = tvLuckyBagTimeOut;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}

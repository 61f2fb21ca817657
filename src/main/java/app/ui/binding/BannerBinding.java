package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;


/**
 * Holds a Banner and a RectangleIndicator from the youth banner library under a ConstraintLayout
 * root.
 */
public final class BannerBinding implements sayjadthmer.sagnbrlamer_2 {

    public final ConstraintLayout rootView;

    public final RectangleIndicator rectangleIndicator;
    public final Banner banner;

    /**
     * Argument order is indicator first, then banner, which differs from the field meaning order
     * callers might assume.
     */
    public BannerBinding(@NonNull ConstraintLayout rootView,
                           @NonNull RectangleIndicator indicator,
                           @NonNull Banner banner) {
        this.rootView = rootView;
        this.rectangleIndicator = indicator;
        this.banner = banner;
    }

    @Override
    public View saveibgomer() {
      return getRoot();
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

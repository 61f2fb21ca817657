/*
 * Holds a ConstraintLayout root and two of its children, a Banner and a RectangleIndicator, in
 * final fields so callers can reach each view through a field; getRoot returns the root through
 * the ViewBinding interface.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;


public final class BannerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RectangleIndicator rectangleIndicator;
    public final Banner banner;

    public BannerBinding(@NonNull ConstraintLayout rootView,
                           @NonNull RectangleIndicator indicator,
                           @NonNull Banner banner) {
        this.rootView = rootView;
        // The constructor parameter is named indicator, but its value is stored in the field
        // rectangleIndicator.
        this.rectangleIndicator = indicator;
        this.banner = banner;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.youth.banner.Banner;

/**
 * Every view reference is final and set once in the constructor, so a fresh view tree needs a
 * fresh binding.
 */
public final class BannerLayoutBinding implements sayjadthmer.sagnbrlamer_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final View bannerBackground;

    public BannerLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Banner banner,
            @NonNull View bannerBackground
    ) {
        this.rootView = rootView;
        this.banner = banner;
        this.bannerBackground = bannerBackground;
    }

    @Override
    @NonNull
    public final View saveibgomer() {
        return rootView;
    }
}

/*
 * Keeps the ConstraintLayout root, a banner from the com.youth.banner library and a view named
 * ivRankingListFg, all required and fixed at construction; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

public final class BannerLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Banner bannerRanking;

    @NonNull
    public final View ivRankingListFg;

    /**
     * ivRankingListFg is typed as plain View, so a view of any type compiles in that slot.
     */
    public BannerLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Banner bannerRanking,
            @NonNull View ivRankingListFg
    ) {
        this.rootView = rootView;
        this.bannerRanking = bannerRanking;
        this.ivRankingListFg = ivRankingListFg;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

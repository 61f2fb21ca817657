/*
 * Holds four numbered ImageViews, a plain View, a TabLayout and a ViewPager2 under a
 * ConstraintLayout root, each set once by the constructor. This class does not link the TabLayout
 * to the pager or attach anything to either.
 */
package app.ui.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;


public final class TabPagerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView tabIcon1;

    public final ImageView tabIcon2;

    public final ImageView tabIcon3;

    public final ImageView tabIcon4;

    public final View indicatorView;

    public final TabLayout tabLayout;

    public final ViewPager2 pager;

    /**
     * The four ImageViews bind purely by position, so tabIcon1 to tabIcon4 must be passed in that
     * order. The same goes for the plain View slot, which accepts any View.
     */
    public TabPagerBinding(ConstraintLayout rootView, ImageView tabIcon1,
                           ImageView tabIcon2, ImageView tabIcon3,
                           ImageView tabIcon4, View indicatorView,
                           TabLayout tabLayout, ViewPager2 pager) {
        this.rootView = rootView;
        this.tabIcon1 = tabIcon1;
        this.tabIcon2 = tabIcon2;
        this.tabIcon3 = tabIcon3;
        this.tabIcon4 = tabIcon4;
        this.indicatorView = indicatorView;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

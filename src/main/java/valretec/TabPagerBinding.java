package valretec;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View headerView;
    public final View footerView;
    public final MagicIndicator magicIndicator;
    public final ViewPager viewPager;

    /**
     * Parameter order differs from field order: root comes third and viewPager before
     * magicIndicator. headerView and footerView are both View, so swapping them compiles silently.
     */
    public TabPagerBinding(
            View headerView,
            View footerView,
            ConstraintLayout root,
            ViewPager viewPager,
            MagicIndicator magicIndicator) {
        this.root = root;
        this.headerView = headerView;
        this.footerView = footerView;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

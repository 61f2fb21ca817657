/*
 * Holds a tabbed pager, a MagicIndicator over a ViewPager, for one of two layouts: one rooted in a
 * ConstraintLayout with header and footer views, the other in a LinearLayout with a LayoutBinding.
 * Each constructor fills its own fields and sets the other layout's fields to null, and getRoot
 * returns whichever root is set.
 */
package valretec;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;


import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
public final class TabPagerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View headerView;
    public final View footerView;
    public final MagicIndicator magicIndicator;
    public final ViewPager viewPager;


    public final LinearLayout rootView;

    public final LayoutBinding layoutBinding;
    /**
     * root is the third argument, after headerView and footerView.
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
        this.rootView = null;
        this.layoutBinding = null;
    }

    /**
     * fl is stored as magicIndicator, view as layoutBinding and imageView as viewPager.
     */
    public TabPagerBinding(LinearLayout rootView, MagicIndicator fl, LayoutBinding view, ViewPager
        imageView) {
        this.root = null;
        this.headerView = null;
        this.footerView = null;
        this.magicIndicator = fl;
        this.viewPager = imageView;
        this.rootView = rootView;
        this.layoutBinding = view;
    }

    @Override
    public final View getRoot() {
        // Falls back to rootView when root is null, so a binding built with null roots returns
        // null.
        return root != null ? root : rootView;
    }
}

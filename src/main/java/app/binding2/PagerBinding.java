package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import sayjadthmer.sagnbrlamer_2;

/**
 * Holds a ViewPager2 with a RecyclerView tab list and a back image.
 */
public final class PagerBinding implements sagnbrlamer_2 {
   public final ConstraintLayout root;

   public final ImageView removeBannerTab;

   public final ViewPager2 pager;

   public final RecyclerView indicator;

   /**
    * indicator is passed before removeBannerTab and pager, not in field order.
    */
   public PagerBinding(ConstraintLayout root, RecyclerView indicator, ImageView removeBannerTab,
      ViewPager2 pager) {
      this.root = root;
      this.indicator = indicator;
      this.removeBannerTab = removeBannerTab;
      this.pager = pager;
   }

   @Override
   public final View saveibgomer() {
      return root;
   }
}

/*
 * Keeps final references to a layout with a back ImageView, a RecyclerView tab list and a
 * ViewPager2, and returns the ConstraintLayout root.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding implements ViewBinding {
   public final ConstraintLayout root;

   public final ImageView backImage;

   public final ViewPager2 pager;

   public final RecyclerView tabList;

   /**
    * Each argument has a distinct type, so a misordered call fails to compile rather than binding
    * the wrong view.
    */
   public PagerBinding(ConstraintLayout root, RecyclerView tabList, ImageView backImage,
      ViewPager2 pager) {
      this.root = root;
      this.tabList = tabList;
      this.backImage = backImage;
      this.pager = pager;
   }

   @Override
   public final View getRoot() {
      return root;
   }
}

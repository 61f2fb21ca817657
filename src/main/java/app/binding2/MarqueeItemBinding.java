/*
 * Keeps final references to an item with two icons, two MarqueeTextView labels and a divider, and
 * returns the ConstraintLayout root.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

public final class MarqueeItemBinding implements ViewBinding {
   public final ConstraintLayout root;

   public final ImageView firstIcon;

   public final MarqueeTextView firstMarquee;

   public final View dividerView;

   public final ImageView secondIcon;

   public final MarqueeTextView secondMarquee;

   /**
    * Parameters run divider, first marquee, first icon, second icon, second marquee, unlike the
    * field order; the icons share ImageView and the marquees share MarqueeTextView, so swaps
    * within a pair compile.
    */
   public MarqueeItemBinding(ConstraintLayout root, View dividerView,
      MarqueeTextView firstMarquee, ImageView firstIcon, ImageView secondIcon,
      MarqueeTextView secondMarquee) {
      this.root = root;
      this.dividerView = dividerView;
      this.firstMarquee = firstMarquee;
      this.firstIcon = firstIcon;
      this.secondIcon = secondIcon;
      this.secondMarquee = secondMarquee;
   }

   @Override
   public final View getRoot() {
      return root;
   }
}

package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MarqueeTextView;

import sayjadthmer.sagnbrlamer_2;

/**
 * Holds a row with a marquee title, a marquee value and an icon-led description.
 */
public final class DetailRowBinding implements sagnbrlamer_2 {
   public final ConstraintLayout root;

   public final ImageView descriptionIcon;

   public final TextView descriptionText;

   public final MarqueeTextView titleText;

   public final MarqueeTextView valueMarquee;

   /**
    * Unlike the other bindings here, root is the third parameter, after descriptionIcon and
    * descriptionText.
    */
   public DetailRowBinding(ImageView descriptionIcon, TextView descriptionText, ConstraintLayout root, MarqueeTextView titleText, MarqueeTextView valueMarquee) {
      this.root = root;
      this.descriptionText = descriptionText;
      this.titleText = titleText;
      this.descriptionIcon = descriptionIcon;
      this.valueMarquee = valueMarquee;
   }

   @Override
   public final View saveibgomer() {
      return root;
   }
}

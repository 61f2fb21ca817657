/*
 * Keeps final references to a detail row's icon, check view and two MarqueeTextView labels, and
 * returns the ConstraintLayout root that the constructor receives.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

public final class DetailRowBinding implements ViewBinding {
   public final ConstraintLayout root;

   public final ImageView iconImage;

   public final TextView checkView;

   public final MarqueeTextView enNameText;

   public final MarqueeTextView descriptionText;

   /**
    * Unlike the other bindings here, root is the third parameter, after iconImage and
    * checkView.
    */
   public DetailRowBinding(ImageView iconImage, TextView checkView, ConstraintLayout root, MarqueeTextView enNameText, MarqueeTextView descriptionText) {
      // Assignments go by name rather than by argument position, so each field gets the argument
      // of the same name wherever it sits in the list.
      this.root = root;
      this.checkView = checkView;
      this.enNameText = enNameText;
      this.iconImage = iconImage;
      this.descriptionText = descriptionText;
   }

   @Override
   public final View getRoot() {
      return root;
   }
}

/*
 * Keeps final references to a row of four images and four labels, two dividers and an unread-count
 * view, all set once by the constructor, and returns the LinearLayout root.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.StrokeTextView;

public final class LabelRowBinding implements ViewBinding {
   public final LinearLayout root;

   public final ImageView firstImage;

   public final StrokeTextView firstLabel;

   public final View firstDivider;

   public final ImageView fourthImage;

   public final StrokeTextView fourthLabel;

   public final View secondDivider;

   public final ImageView secondImage;

   public final StrokeTextView secondLabel;

   public final ImageView thirdImage;

   public final StrokeTextView thirdLabel;

   /**
    * imUnreadCount is typed as a plain View, so callers must cast it to use anything beyond View
    * methods.
    */
   public final View imUnreadCount;

   /**
    * secondImage precedes firstImage here, and imUnreadCount comes last, after the labels. All
    * images share one type and all dividers another, so misordered arguments still compile.
    */
   public LabelRowBinding(LinearLayout root, ImageView secondImage, ImageView firstImage,
      ImageView thirdImage, ImageView fourthImage, View firstDivider, View secondDivider,
      StrokeTextView firstLabel, StrokeTextView secondLabel, StrokeTextView thirdLabel,
      StrokeTextView fourthLabel, View imUnreadCount) {
      // Each argument lands in the field of the same name, so reordering the parameters needs no
      // change here, only at the calls to this constructor.
      this.root = root;
      this.secondImage = secondImage;
      this.firstImage = firstImage;
      this.thirdImage = thirdImage;
      this.fourthImage = fourthImage;
      this.firstDivider = firstDivider;
      this.secondDivider = secondDivider;
      this.firstLabel = firstLabel;
      this.secondLabel = secondLabel;
      this.thirdLabel = thirdLabel;
      this.fourthLabel = fourthLabel;
      this.imUnreadCount = imUnreadCount;
   }

   /**
    * Returns the same LinearLayout on every call, since the class never replaces it after
    * construction.
    */
   @Override
   public final View getRoot() {
      return root;
   }
}

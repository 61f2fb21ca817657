/*
 * Wraps a single LinearLayout together with an int variant that the constructor stores but getRoot
 * ignores, so any variant value, including negative ones, returns the same layout.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

public final class ToggleLayoutBinding implements ViewBinding {
   public final int variant;

   public final LinearLayout layout;

   public ToggleLayoutBinding(LinearLayout layout, int variant) {
      this.variant = variant;
      this.layout = layout;
   }

   @Override
   public final View getRoot() {
      // Every layout variant shares the same root
      switch (variant) {
         case 0:
            return layout;
         case 1:
            return layout;
         default:
            return layout;
      }
   }
}

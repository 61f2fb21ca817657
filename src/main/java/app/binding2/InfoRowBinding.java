/*
 * Keeps final references to an info row's value, title and unit texts and a separator view, and
 * returns the LinearLayout root.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class InfoRowBinding implements ViewBinding {
   public final LinearLayout root;

   public final View separatorView;

   public final TextView titleText;

   public final TextView unitText;

   public final TextView valueText;

   /**
    * The three TextView arguments share one type, so passing them out of order compiles but binds
    * the wrong texts.
    */
   public InfoRowBinding(LinearLayout root, TextView valueText, TextView titleText,
      TextView unitText, View separatorView) {
      this.root = root;
      this.valueText = valueText;
      this.titleText = titleText;
      this.unitText = unitText;
      this.separatorView = separatorView;
   }

   @Override
   public final View getRoot() {
      return root;
   }
}

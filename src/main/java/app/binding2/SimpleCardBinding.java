/*
 * Keeps final references to two child views typed only as View, and returns the LinearLayout root;
 * callers must cast first or second to use narrower methods.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleCardBinding implements ViewBinding {
   public final LinearLayout root;

   public final View first;

   public final View second;

   public SimpleCardBinding(LinearLayout root, View first, View second) {
      this.root = root;
      this.first = first;
      this.second = second;
   }

   @Override
   public final View getRoot() {
      return root;
   }
}

package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a ConstraintLayout root with a single RecyclerView; getRoot returns the root.
 */
public final class ListBinding implements ViewBinding {
   public final ConstraintLayout root;

   public final RecyclerView rvCountryList;

   public ListBinding(ConstraintLayout root, RecyclerView rvCountryList) {
      this.root = root;
      this.rvCountryList = rvCountryList;
   }

   @Override
   public final View getRoot() {
      return root;
   }
}

package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import sayjadthmer.sagnbrlamer_2;

/**
 * Pairs a ConstraintLayout root with a single RecyclerView; saveibgomer returns the root.
 */
public final class ListBinding implements sagnbrlamer_2 {
   public final ConstraintLayout root;

   public final RecyclerView rvCountryList;

   public ListBinding(ConstraintLayout root, RecyclerView rvCountryList) {
      this.root = root;
      this.rvCountryList = rvCountryList;
   }

   @Override
   public final View saveibgomer() {
      return root;
   }
}

/*
 * Binds a layout whose root is a LinearLayout rather than a ConstraintLayout, holding two
 * ImageViews and a RecyclerView. The constructor stores them in field order, and getRoot returns
 * the LinearLayout as a View.
 */
package garvilia;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class NestedListItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView icon;

  public final ImageView iconDesc;

  public final RecyclerView recyclerView;

  public NestedListItemBinding(LinearLayout rootView, ImageView icon,
      ImageView iconDesc, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconDesc = iconDesc;
    this.recyclerView = recyclerView;
  }

  // Root view of the layout.
  @Override
  public final View getRoot() {
    return rootView;
  }
}

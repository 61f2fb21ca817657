package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds one icon view. getRoot returns rootView, not iconView.
 */
public final class ItemIconBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView iconView;

  public ItemIconBinding(ConstraintLayout rootView, ImageView iconView) {
    this.rootView = rootView;
    this.iconView = iconView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

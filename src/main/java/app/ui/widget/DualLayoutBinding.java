/*
 * Immutable pair of ConstraintLayouts. getRoot returns root, while clBaseItem is a second layout
 * kept beside it.
 */
package app.ui.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** ViewBinding for dual layout item. */
public final class DualLayoutBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final ConstraintLayout clBaseItem;

  /**
   * Both parameters share one type, so swapped arguments still compile.
   */
  public DualLayoutBinding(ConstraintLayout root, ConstraintLayout clBaseItem) {
    this.root = root;
    this.clBaseItem = clBaseItem;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}

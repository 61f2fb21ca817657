/*
 * Immutable holder for a ConstraintLayout with two ImageViews and three TextViews. The constructor
 * stores them in order, and getRoot returns the layout.
 */
package app.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** ViewBinding for three text layout. */
public final class ThreeTextBinding implements ViewBinding {

  public final ConstraintLayout root;

  /**
   * imageFirst and imageSecond share a type, so only position tells them apart.
   */
  public final ImageView imageFirst;

  public final ImageView imageSecond;

  /**
   * The three TextViews also share a type, so call sites must keep the constructor's order.
   */
  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  public ThreeTextBinding(
      ConstraintLayout root,
      ImageView imageFirst,
      ImageView imageSecond,
      TextView textFirst,
      TextView textSecond,
      TextView textThird) {
    this.root = root;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}

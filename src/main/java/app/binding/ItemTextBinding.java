/*
 * Binds a small layout with a tips text and a cancel text under a ConstraintLayout root; the
 * constructor only stores the references, and getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView tvCancel;

  public final TextView tvTips;

  /**
   * tvCancel comes before tvTips; both are TextView.
   */
  public ItemTextBinding(ConstraintLayout rootView, TextView tvCancel,
      TextView tvTips) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvTips = tvTips;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds cancel, confirm and value text views under a ConstraintLayout root, stored as given, with
 * getRoot returning that root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemValueBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final TextView valueText;

  /**
   * All three text parameters are TextView, so only their order (cancel, confirm, value) keeps
   * them apart.
   */
  public ItemValueBinding(ConstraintLayout rootView, TextView tvCancel,
      TextView tvConfirm, TextView valueText) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.valueText = valueText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

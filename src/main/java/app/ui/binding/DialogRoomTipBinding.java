/*
 * Keeps a ConstraintLayout root and one TextView together, so a dialog can set the text and attach
 * the root without looking either up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One tip TextView under a ConstraintLayout root; getRoot returns that root.
 */
public final class DialogRoomTipBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView tvLabelName;

  /**
   * Stores both references as given, with no check, so a null argument leaves a null field.
   */
  public DialogRoomTipBinding(ConstraintLayout rootView, TextView tvLabelName) {
    this.rootView = rootView;
    this.tvLabelName = tvLabelName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

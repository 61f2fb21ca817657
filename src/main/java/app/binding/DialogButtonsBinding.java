package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a dialog's title, message and two buttons. getRoot returns rootView.
 */
public final class DialogButtonsBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final Button confirmButton;

  public final Button cancelButton;

  public final TextView titleText;

  public final TextView messageText;

  /**
   * Both buttons share the type Button and both texts share TextView, so swapped arguments still
   * compile.
   */
  public DialogButtonsBinding(ConstraintLayout rootView, Button confirmButton,
      Button cancelButton, TextView titleText, TextView messageText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

/*
 * Gives callers typed access to a title, a message and two buttons under a ConstraintLayout root,
 * stored exactly as passed in.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogButtonsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button btnDialogAnimSetConfirm;

  public final Button btnDialogTipsCancel;

  public final TextView messageText;

  public final TextView titleText;

  /**
   * Both Buttons share a type, as do messageText and titleText, so swapping either pair at the
   * call site still compiles; messageText precedes titleText here.
   */
  public DialogButtonsBinding(ConstraintLayout rootView, Button btnDialogAnimSetConfirm,
      Button btnDialogTipsCancel, TextView messageText, TextView titleText) {
    this.rootView = rootView;
    this.btnDialogAnimSetConfirm = btnDialogAnimSetConfirm;
    this.btnDialogTipsCancel = btnDialogTipsCancel;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

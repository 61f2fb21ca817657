package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InputBinding2 implements ViewBinding {
  public final ConstraintLayout rootView;

  public final EditText accountInput;

  public final TextView commitButton;

  public final TextView subtitleText;

  /**
   * rootView comes last here. commitButton and subtitleText share a type, so swapping them compiles
   * but fills the wrong view.
   */
  public InputBinding2(EditText accountInput, TextView commitButton, TextView subtitleText,
      ConstraintLayout rootView) {
    this.rootView = rootView;
    this.accountInput = accountInput;
    this.commitButton = commitButton;
    this.subtitleText = subtitleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class InputBinding2 implements sayjadthmer.sagnbrlamer_2 {
  public final ConstraintLayout rootView;

  public final EditText inputEditText;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * rootView comes last here. subtitleText and titleText share a type, so swapping them compiles
   * but fills the wrong view.
   */
  public InputBinding2(EditText inputEditText, TextView subtitleText, TextView titleText,
      ConstraintLayout rootView) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public final View saveibgomer() {
    return rootView;
  }
}

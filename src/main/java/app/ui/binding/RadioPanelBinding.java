/*
 * Holds a root ConstraintLayout with a RadioGroup and two RadioButtons, all fixed at construction
 * and read through final fields; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RadioPanelBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final RadioGroup tabGroup;

  @NonNull public final RadioButton firstRadio;

  @NonNull public final RadioButton secondRadio;

  /**
   * firstRadio and secondRadio are both RadioButtons, so their argument order alone decides which
   * field refers to which button.
   */
  public RadioPanelBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup tabGroup,
      @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio) {
    this.rootView = rootView;
    this.tabGroup = tabGroup;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

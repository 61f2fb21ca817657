/*
 * Holds direct references to a ConstraintLayout root, a divider view and three image buttons, so
 * callers can reach them without searching the view tree. getRoot hands back the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonBarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton buttonOne;

  public final ImageButton buttonThree;

  public final ImageButton buttonTwo;

  public final View dividerView;

  /**
   * The three ImageButtons share a type, so passing them in the wrong order compiles but binds the
   * wrong button.
   */
  public ButtonBarBinding(ConstraintLayout rootView, View dividerView,
      ImageButton buttonOne, ImageButton buttonTwo,
      ImageButton buttonThree) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

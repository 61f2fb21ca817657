/*
 * Immutable holder for a ConstraintLayout with one EditText and two TextViews. getRoot returns the
 * layout.
 */
package app.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** ViewBinding for edittext + two labels layout. */
public final class EditTextBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final EditText editText;

  public final TextView tvEditNike;

  public final TextView textSecond;

  /**
   * Parameter order differs from field order: root comes fourth here, after the three child views,
   * so call sites must pass it last.
   */
  public EditTextBinding(
      EditText editText, TextView tvEditNike, TextView textSecond, ConstraintLayout root) {
    this.root = root;
    this.editText = editText;
    this.tvEditNike = tvEditNike;
    this.textSecond = textSecond;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}

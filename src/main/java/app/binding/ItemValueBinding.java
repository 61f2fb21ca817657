package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the three text views of a value row. getRoot returns rootView.
 */
public final class ItemValueBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView labelText;

  public final TextView unitText;

  public final TextView valueText;

  public ItemValueBinding(ConstraintLayout rootView, TextView labelText,
      TextView unitText, TextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.unitText = unitText;
    this.valueText = valueText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

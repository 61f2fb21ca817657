package app.ui.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.GradientTextView;

/** ViewBinding for gradient text item. */
public final class GradientTextBinding implements sayjadthmer.sagnbrlamer_2 {

  public final ConstraintLayout root;

  public final ImageView icon;

  public final GradientTextView gradientText;

  /**
   * The views are stored as given, with no null check.
   */
  public GradientTextBinding(
      ConstraintLayout root, ImageView icon, GradientTextView gradientText) {
    this.root = root;
    this.icon = icon;
    this.gradientText = gradientText;
  }

  /**
   * Hands out root, not the icon or the text view.
   */
  @Override
  public final View saveibgomer() {
    return root;
  }
}

/*
 * Immutable holder for a ConstraintLayout containing an ImageView and a GradientTextView. The
 * constructor stores the three views as given, and callers reach the children through the public
 * fields.
 */
package app.ui.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.GradientTextView;

/** ViewBinding for gradient text item. */
public final class GradientTextBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final ImageView previewIcCard;

  /**
   * Typed as GradientTextView rather than a plain TextView, so its own API is reachable without a
   * cast.
   */
  public final GradientTextView tvPreviewUserBackpackWearCuteId;

  public GradientTextBinding(
      ConstraintLayout root, ImageView previewIcCard, GradientTextView tvPreviewUserBackpackWearCuteId) {
    this.root = root;
    this.previewIcCard = previewIcCard;
    this.tvPreviewUserBackpackWearCuteId = tvPreviewUserBackpackWearCuteId;
  }

  /**
   * Hands out root, not the previewIcCard or the text view.
   */
  @Override
  public final View getRoot() {
    return root;
  }
}

/*
 * Keeps final references to the views of one card layout (a root, two divider Views, a title area
 * with three icons and a label, and a RecyclerView) so callers reach them as fields instead of
 * looking them up. getRoot returns the root for attaching the card.
 */
package garvilia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BadgeCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View headDiv;

  public final View tailDiv;

  public final ConstraintLayout title;

  public final ImageView titleIcon1;

  public final ImageView titleIcon2;

  public final ImageView titleIcon3;

  public final RecyclerView titleList;

  public final TextView titleText;

  /**
   * Arguments are stored as given, in field order, with no lookup or null check. Nothing here ties
   * the passed views to rootView, so the caller decides which hierarchy they come from.
   */
  public BadgeCardBinding(ConstraintLayout rootView, View headDiv,
      View tailDiv, ConstraintLayout title, ImageView titleIcon1,
      ImageView titleIcon2, ImageView titleIcon3,
      RecyclerView titleList, TextView titleText) {
    this.rootView = rootView;
    this.headDiv = headDiv;
    this.tailDiv = tailDiv;
    this.title = title;
    this.titleIcon1 = titleIcon1;
    this.titleIcon2 = titleIcon2;
    this.titleIcon3 = titleIcon3;
    this.titleList = titleList;
    this.titleText = titleText;
  }

  // Root view of the layout.
  @Override
  public final View getRoot() {
    return rootView;
  }
}

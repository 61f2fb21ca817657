/*
 * Exposes a ConstraintLayout root, an inner ConstraintLayout named layoutStarflag, an ImageView
 * spicon and a TextView title5 as final fields, filled once by the constructor in that order;
 * getRoot returns the root so the item can be attached.
 */
package garvilia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTitleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout layoutStarflag;

  public final ImageView spicon;

  public final TextView title5;

  public ItemTitleBinding(ConstraintLayout rootView,
      ConstraintLayout layoutStarflag, ImageView spicon,
      TextView title5) {
    this.rootView = rootView;
    this.layoutStarflag = layoutStarflag;
    this.spicon = spicon;
    this.title5 = title5;
  }

  // Root view of the layout.
  @Override
  public final View getRoot() {
    return rootView;
  }
}

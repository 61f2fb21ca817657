/*
 * Pairs a ConstraintLayout root with the single RecyclerView it holds, exposing both as final
 * fields; getRoot returns the root so the layout can be attached as a whole.
 */
package garvilia;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BadgeListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView gameMainActivities;

  public BadgeListBinding(ConstraintLayout rootView,
      RecyclerView gameMainActivities) {
    this.rootView = rootView;
    this.gameMainActivities = gameMainActivities;
  }

  // Root view of the layout.
  @Override
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Pairs a root ConstraintLayout with a single RecyclerView, both fixed at construction and read
 * through final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListOnlyBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * No adapter or layout manager is attached here, so rvGame shows nothing until the caller
   * supplies both.
   */
  @NonNull public final RecyclerView rvGame;

  /**
   * getRoot returns rootView, not rvGame. Attach or size rootView when placing this layout.
   */
  public ListOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvGame) {
    this.rootView = rootView;
    this.rvGame = rvGame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

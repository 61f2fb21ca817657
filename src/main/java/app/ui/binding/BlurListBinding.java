/*
 * Bundles a root ConstraintLayout with a BlurDifferentRadiusView and a RecyclerView, set once in
 * the constructor and read through final fields; getRoot yields the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.BlurDifferentRadiusView;

public final class BlurListBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final BlurDifferentRadiusView blurView;

  @NonNull public final RecyclerView recyclerView;

  /**
   * Nothing here sets an adapter or layout manager on recyclerView, so the holder of the binding
   * must supply both before the list can show items.
   */
  public BlurListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurDifferentRadiusView blurView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListOnlyBinding implements sayjadthmer.sagnbrlamer_2 {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final RecyclerView rvGame;

  /**
   * getRoot returns rootView, not rvGame. Attach or size rootView when placing this layout.
   */
  public ListOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvGame) {
    this.rootView = rootView;
    this.rvGame = rvGame;
  }

  @Override
  public View saveibgomer() {
    return getRoot();
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class TabListBinding implements sayjadthmer.sagnbrlamer_2 {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final RadioButton firstTab;

  @NonNull public final RadioButton secondTab;

  @NonNull public final RecyclerView firstList;

  @NonNull public final RecyclerView secondList;

  @NonNull public final TextView emptyText;

  /**
   * Tabs and lists arrive as same-typed pairs, so argument order alone decides which RecyclerView
   * is firstList and which tab is firstTab. A swap compiles without error.
   */
  public TabListBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton firstTab,
      @NonNull RadioButton secondTab, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.firstList = firstList;
    this.secondList = secondList;
    this.emptyText = emptyText;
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

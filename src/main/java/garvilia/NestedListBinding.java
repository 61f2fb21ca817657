package garvilia;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import valretec.LayoutBinding;
import valretec.RecordStatusBinding;

import sayjadthmer.sagnbrlamer_2;

public final class NestedListBinding implements sagnbrlamer_2 {
  public final ConstraintLayout rootView;

  /**
   * include24 and viewRank are nested bindings rather than views; their own fields reach the
   * included views.
   */
  public final RecordStatusBinding include24;

  public final NestedScrollView nestedScrollView;

  public final RecyclerView recyclerView;

  public final LayoutBinding viewRank;

  /**
   * Arguments follow field order and are stored without null checks; the field here is named
   * nestedScrollView.
   */
  public NestedListBinding(ConstraintLayout rootView,
      RecordStatusBinding include24, NestedScrollView nestedScrollView,
      RecyclerView recyclerView, LayoutBinding viewRank) {
    this.rootView = rootView;
    this.include24 = include24;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.viewRank = viewRank;
  }

  // Root view of the layout.
  @Override
  public final View saveibgomer() {
    return rootView;
  }
}

/*
 * Holds a ConstraintLayout root with a SmartRefreshLayout, a RecyclerView, an empty-state View
 * with two TextViews, and a divider. getRoot returns the root, and the other views are reached
 * through the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RoomEmptyHolder implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View divider;

  /**
   * Parameters start with emptyView and divider, then the two TextViews, with rootView only fifth.
   * emptyView/divider and emptyText/hintText share types, so a swapped pair compiles.
   */
  public RoomEmptyHolder(@NonNull View emptyView, @NonNull View divider,
      @NonNull TextView emptyText, @NonNull TextView hintText,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.hintText = hintText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds a SmartRefreshLayout, a RecyclerView, header and footer Views, two TextViews and a
 * ConstraintLayout root. The constructor takes them in a different order from the fields. getRoot
 * returns the root, however the other arguments were passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RoomScoreHolder implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View headerView;

  /**
   * Typed as a TextView despite its iv prefix, so ImageView methods do not compile on it.
   */
  @NonNull
  public final TextView ivClearList;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final View footerView;

  /**
   * headerView/footerView come first, then ivClearList/scoreText. Each pair shares a type, so a swap
   * goes unnoticed, and rootView is only the fifth argument.
   */
  public RoomScoreHolder(@NonNull View headerView, @NonNull View footerView,
      @NonNull TextView ivClearList, @NonNull TextView scoreText, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listView, @NonNull SmartRefreshLayout refreshLayout) {
    // Assignments follow field order, not parameter order. Each one goes by name, so reordering
    // these lines changes nothing.
    this.rootView = rootView;
    this.headerView = headerView;
    this.ivClearList = ivClearList;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.scoreText = scoreText;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

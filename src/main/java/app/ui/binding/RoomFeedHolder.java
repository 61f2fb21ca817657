package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * getRoot returns rootView, never feedList or refreshLayout. Attach the root, then reach the inner
 * views through the fields.
 */
public final class RoomFeedHolder implements sayjadthmer.sagnbrlamer_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView feedList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public RoomFeedHolder(@NonNull ConstraintLayout rootView, @NonNull RecyclerView feedList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.feedList = feedList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public View saveibgomer() {
    return getRoot();
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds a ConstraintLayout root with a RecyclerView and a SmartRefreshLayout passed in, and looks
 * up two more views itself from the root when it is built.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


import com.cheers.samer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ConstraintRecyclerRefreshBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /** The shop goods page's top bar and the spacer sized to it; null in layouts without them. */
  public final View topLayout;

  public final View spaceView;

  public ConstraintRecyclerRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    // findViewById searches the root's subtree and returns null when no view has that id, which is
    // why these two fields lack @NonNull; callers must check them before use.
    this.topLayout = rootView.findViewById(R.id.topLayout);
    this.spaceView = rootView.findViewById(R.id.spaceView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

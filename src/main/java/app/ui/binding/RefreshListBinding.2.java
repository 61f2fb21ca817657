package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final View headerView;

  @NonNull public final SmartRefreshLayout refreshLayout;

  @NonNull public final View footerView;

  @NonNull public final RecyclerView recyclerView;

  /**
   * headerView and footerView are both plain Views, so passing them reversed compiles and swaps
   * the fields. No link between refreshLayout and recyclerView is made here.
   */
  public RefreshListBinding(@NonNull ConstraintLayout rootView, @NonNull View headerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View footerView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.refreshLayout = refreshLayout;
    this.footerView = footerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

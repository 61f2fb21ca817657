/*
 * Groups a ConstraintLayout root with a RecyclerView, a SmartRefreshLayout and an optional nested
 * GiftDialogBinding; getRoot returns this root, not the nested binding's.
 */
package valretec;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final  class RefreshListBinding2 implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @Nullable public final RecyclerView recyclerView;
  @Nullable public final SmartRefreshLayout refreshLayout;
  @Nullable public final GiftDialogBinding headerSection;
  /**
   * Parameters fill fields by position: fl is the RecyclerView, view the SmartRefreshLayout, and
   * the parameter named recyclerView is the GiftDialogBinding stored as headerSection.
   */
  public RefreshListBinding2(@NonNull ConstraintLayout rootView,
                             @Nullable RecyclerView fl,
                             @Nullable SmartRefreshLayout view,
                             @Nullable GiftDialogBinding recyclerView) {
    this.rootView = rootView;
    this.recyclerView = fl;
    this.refreshLayout = view;
    this.headerSection=recyclerView;
  }
  @Override
  public View getRoot() {
    return rootView;
  }
}

package valretec;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the search screen's views. The two line views sit beside etSearch, and the results list is
 * inside refreshLayout.
 */
public final class SearchBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final AppCompatEditText etSearch;
  public final View vSearchLineLeft;
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView rvGiveGiftList;
  public final TextView teView;
  public final View vSearchLineRight;

  /**
   * Stores each argument as given. Several parameters share the View type, so swapped arguments
   * still compile.
   */
  public SearchBinding(ConstraintLayout rootView, AppCompatEditText etSearch, View vSearchLineLeft,
      SmartRefreshLayout refreshLayout, RecyclerView rvGiveGiftList, TextView teView, View vSearchLineRight) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.vSearchLineLeft = vSearchLineLeft;
    this.refreshLayout = refreshLayout;
    this.rvGiveGiftList = rvGiveGiftList;
    this.teView = teView;
    this.vSearchLineRight = vSearchLineRight;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

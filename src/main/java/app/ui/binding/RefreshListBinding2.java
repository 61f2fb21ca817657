/*
 * Pairs a RecyclerView with a SmartRefreshLayout under one LinearLayout root, so screen code
 * reaches the list and its refresh container through one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * getRoot returns the LinearLayout root, not the SmartRefreshLayout that the RecyclerView sits
 * beside.
 */
public final class RefreshListBinding2 implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView rvRecommendVoiceRoom;

  public final SmartRefreshLayout refreshView;

  /**
   * The RecyclerView comes before the refresh layout here. The fields are set in another order,
   * which changes nothing because each is assigned once.
   */
  public RefreshListBinding2(LinearLayout rootView, RecyclerView rvRecommendVoiceRoom,
      SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvRecommendVoiceRoom = rvRecommendVoiceRoom;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

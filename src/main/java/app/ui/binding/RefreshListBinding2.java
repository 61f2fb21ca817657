package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * saveibgomer returns the LinearLayout root, not the SmartRefreshLayout that the RecyclerView sits
 * beside.
 */
public final class RefreshListBinding2 implements sayjadthmer.sagnbrlamer_2 {
  public final LinearLayout rootView;

  public final RecyclerView rvRecommendVoiceRoom;

  public final SmartRefreshLayout refreshView;

  public RefreshListBinding2(LinearLayout rootView, RecyclerView rvRecommendVoiceRoom,
      SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvRecommendVoiceRoom = rvRecommendVoiceRoom;
  }

  @Override
  public final View saveibgomer() {
    return rootView;
  }
}

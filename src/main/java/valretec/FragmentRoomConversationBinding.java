package valretec;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import sayjadthmer.sagnbrlamer_2;

/**
 * View binding of the layout that RoomConversationFragment inflates: its root and the views the
 * code looks up, in the order RoomConversationFragment passes them.
 */
public final class FragmentRoomConversationBinding implements sagnbrlamer_2 {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final SmartRefreshLayout refreshLayout2;

  public FragmentRoomConversationBinding(@NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvMessageList,
      @NonNull SmartRefreshLayout refreshLayout2) {
    this.refreshLayout = refreshLayout;
    this.rvMessageList = rvMessageList;
    this.refreshLayout2 = refreshLayout2;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return refreshLayout;
  }
}

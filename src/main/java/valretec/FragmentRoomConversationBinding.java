package valretec;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of the layout that RoomConversationFragment inflates: its root and the views the
 * code looks up, in the order RoomConversationFragment passes them.
 */
public final class FragmentRoomConversationBinding implements ViewBinding {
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
  public View getRoot() {
    return refreshLayout;
  }
}

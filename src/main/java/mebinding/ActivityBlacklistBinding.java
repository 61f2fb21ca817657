package mebinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import valretec.ItemChatUserInfoBinding;

/**
 * View binding of the layout that BlacklistActivity inflates: its root and the views the code
 * looks up, in the order BlacklistActivity passes them.
 */
public final class ActivityBlacklistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemChatUserInfoBinding includedBlackListTitle;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final SmartRefreshLayout srlUserList;

  public ActivityBlacklistBinding(@NonNull LinearLayout rootView,
      @NonNull ItemChatUserInfoBinding includedBlackListTitle,
      @NonNull RecyclerView rvUserList,
      @NonNull SmartRefreshLayout srlUserList) {
    this.rootView = rootView;
    this.includedBlackListTitle = includedBlackListTitle;
    this.rvUserList = rvUserList;
    this.srlUserList = srlUserList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

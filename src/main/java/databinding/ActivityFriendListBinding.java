/*
 * Maps the friend-list layout to typed references. inflate creates a detached tree, and bind finds
 * the included title, the RecyclerView and the SmartRefreshLayout under it by id before the
 * private constructor stores them with the root. The title comes back wrapped in an
 * ItemChatUserInfoBinding, and any null lookup ends bind with an exception that names the failing
 * id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import valretec.ItemChatUserInfoBinding;
import views.ViewFinder;

/**
 * View binding of R.layout.activity_friend_list: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class ActivityFriendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemChatUserInfoBinding includedUserListTitle;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final SmartRefreshLayout srlUserList;

  private ActivityFriendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemChatUserInfoBinding includedUserListTitle,
      @NonNull RecyclerView rvUserList,
      @NonNull SmartRefreshLayout srlUserList) {
    this.rootView = rootView;
    this.includedUserListTitle = includedUserListTitle;
    this.rvUserList = rvUserList;
    this.srlUserList = srlUserList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_friend_list, null, false));
  }

  @NonNull
  public static ActivityFriendListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includedUserListTitle;
      // Found as a plain View and only then bound, so a missing include is reported under
      // includedUserListTitle before ItemChatUserInfoBinding.bind ever runs.
      View includedUserListTitleView = ViewFinder.findChildViewById(id, rootView);
      if (includedUserListTitleView == null) {
        break missingId;
      }
      ItemChatUserInfoBinding includedUserListTitle = ItemChatUserInfoBinding.bind(includedUserListTitleView);

      id = R.id.rvUserList;
      RecyclerView rvUserList = ViewFinder.findChildViewById(id, rootView);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.srlUserList;
      // The SmartRefreshLayout is looked up on its own from rootView, not through the
      // RecyclerView, so each one needs its own id somewhere under the root.
      SmartRefreshLayout srlUserList = ViewFinder.findChildViewById(id, rootView);
      if (srlUserList == null) {
        break missingId;
      }
      return new ActivityFriendListBinding((ConstraintLayout) rootView, includedUserListTitle, rvUserList, srlUserList);
    }
    // Runs only after a break; getResourceName turns the stored int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

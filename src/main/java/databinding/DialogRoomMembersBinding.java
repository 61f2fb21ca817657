/*
 * Holds the already-found views of one inflated members layout so callers can reach them as final
 * fields. It does no inflation or lookup itself, so whoever calls the constructor must find each
 * view first and pass them in parameter order.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of the layout that RoomMembersDialog inflates: its root and the views the code
 * looks up, in the order RoomMembersDialog passes them.
 */
public final class DialogRoomMembersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bvOnlineMember;

  @NonNull
  public final SmartRefreshLayout membersRefreshLayout;

  @NonNull
  public final View vLine;

  @NonNull
  public final RecyclerView voiceRoomRvDialogMembers;

  public DialogRoomMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bvOnlineMember,
      @NonNull SmartRefreshLayout membersRefreshLayout,
      @NonNull View vLine,
      @NonNull RecyclerView voiceRoomRvDialogMembers) {
    this.rootView = rootView;
    this.bvOnlineMember = bvOnlineMember;
    this.membersRefreshLayout = membersRefreshLayout;
    this.vLine = vLine;
    this.voiceRoomRvDialogMembers = voiceRoomRvDialogMembers;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout passed in as rootView, which is also readable through the
    // public field.
    return rootView;
  }
}

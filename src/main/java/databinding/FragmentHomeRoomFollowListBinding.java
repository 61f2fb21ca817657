/*
 * Pairs a ConstraintLayout root with a RecyclerView and a SmartRefreshLayout, both required.
 * inflate builds the detached tree and calls bind, which finds both by id and throws a
 * NullPointerException naming the first that is absent.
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
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_home_room_follow_list: the root and the views its screen
 * reads, each looked up by the id of the same name.
 */
public final class FragmentHomeRoomFollowListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The refresh container is only located here; this class attaches no refresh or load-more
   * listeners.
   */
  @NonNull
  public final SmartRefreshLayout srlFollow;

  private FragmentHomeRoomFollowListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout srlFollow) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.srlFollow = srlFollow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRoomFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_home_room_follow_list, null, false));
  }

  @NonNull
  public static FragmentHomeRoomFollowListBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups share one error path. If recyclerview is absent, id stays R.id.recyclerview and
    // srlFollow is never searched.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewFinder.findChildViewById(id, rootView);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.srlFollow;
      SmartRefreshLayout srlFollow = ViewFinder.findChildViewById(id, rootView);
      if (srlFollow == null) {
        break missingId;
      }
      // The root cast throws ClassCastException when the layout's top element is not a
      // ConstraintLayout.
      return new FragmentHomeRoomFollowListBinding((ConstraintLayout) rootView, recyclerview,
          srlFollow);
    }
    // getResourceName converts the int id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

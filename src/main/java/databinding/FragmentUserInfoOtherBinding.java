/*
 * Keeps the root ConstraintLayout of fragment_user_info_other and its RecyclerView under
 * R.id.rvUserInfoOther. There is no inflate here, so the caller inflates the layout and hands the
 * root to bind. bind looks the list up by id and throws naming that id if it is absent.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_user_info_other: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class FragmentUserInfoOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUserInfoOther;

  private FragmentUserInfoOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUserInfoOther) {
    this.rootView = rootView;
    this.rvUserInfoOther = rvUserInfoOther;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must already be the inflated layout's root and a ConstraintLayout, or the cast in the
   * return throws ClassCastException.
   */
  @NonNull
  public static FragmentUserInfoOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvUserInfoOther;
      RecyclerView rvUserInfoOther = ViewFinder.findChildViewById(id, rootView);
      if (rvUserInfoOther == null) {
        break missingId;
      }
      return new FragmentUserInfoOtherBinding((ConstraintLayout) rootView, rvUserInfoOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

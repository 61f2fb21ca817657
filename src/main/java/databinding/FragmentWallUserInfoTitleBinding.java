/*
 * Holds direct references to a layout's root, a RecyclerView and a TextView. inflate builds the
 * tree with no parent and passes it to bind. bind looks up each child by id in field order and
 * builds the binding only when every lookup returns non-null; otherwise it throws, naming the
 * first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_wall_user_info_title: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentWallUserInfoTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUserInfoTitle;

  @NonNull
  public final TextView tvUserInfoHeadWearNumber;

  private FragmentWallUserInfoTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUserInfoTitle,
      @NonNull TextView tvUserInfoHeadWearNumber) {
    this.rootView = rootView;
    this.rvUserInfoTitle = rvUserInfoTitle;
    this.tvUserInfoHeadWearNumber = tvUserInfoHeadWearNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallUserInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are generated from the root's own width and height
    // attributes; whatever adds the view later has to supply them.
    return bind(inflater.inflate(R.layout.fragment_wall_user_info_title, null, false));
  }

  @NonNull
  public static FragmentWallUserInfoTitleBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that after a break it still holds the id that failed,
    // e.g. R.id.tvUserInfoHeadWearNumber when only the RecyclerView was found.
    int id;
    missingId: {
      id = R.id.rvUserInfoTitle;
      RecyclerView rvUserInfoTitle = ViewFinder.findChildViewById(id, rootView);
      if (rvUserInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvUserInfoHeadWearNumber;
      TextView tvUserInfoHeadWearNumber = ViewFinder.findChildViewById(id, rootView);
      if (tvUserInfoHeadWearNumber == null) {
        break missingId;
      }
      return new FragmentWallUserInfoTitleBinding((ConstraintLayout) rootView, rvUserInfoTitle,
          tvUserInfoHeadWearNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

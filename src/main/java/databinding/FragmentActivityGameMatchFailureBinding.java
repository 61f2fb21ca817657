/*
 * Inflates the game match failure layout with no parent and resolves three children by id: a
 * ConstraintLayout, an ImageView and a TextView. bind is the only path to the private constructor
 * and builds the binding only after all three lookups succeed. The first lookup that returns null
 * stops the search, and the error path throws a NullPointerException carrying that id's resource
 * name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_activity_game_match_failure: the root and the views its screen
 * reads, each looked up by the id of the same name.
 */
public final class FragmentActivityGameMatchFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root; it is a separate view from rootView and is found by
   * id, not by the cast in bind.
   */
  @NonNull
  public final ConstraintLayout clGameMatchCreateRoom;

  @NonNull
  public final ImageView ivMatchGameErrorCover;

  @NonNull
  public final TextView tvGameMatchCancel;

  private FragmentActivityGameMatchFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGameMatchCreateRoom,
      @NonNull ImageView ivMatchGameErrorCover,
      @NonNull TextView tvGameMatchCancel) {
    this.rootView = rootView;
    this.clGameMatchCreateRoom = clGameMatchCreateRoom;
    this.ivMatchGameErrorCover = ivMatchGameErrorCover;
    this.tvGameMatchCancel = tvGameMatchCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityGameMatchFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates straight to bind, so a layout missing any of the three ids fails right after
    // inflation.
    return bind(inflater.inflate(R.layout.fragment_activity_game_match_failure, null, false));
  }

  @NonNull
  public static FragmentActivityGameMatchFailureBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup: for a tree without tvGameMatchCancel, id is
    // R.id.tvGameMatchCancel when the break fires, and the message names that view.
    missingId: {
      id = R.id.clGameMatchCreateRoom;
      ConstraintLayout clGameMatchCreateRoom = ViewFinder.findChildViewById(id, rootView);
      if (clGameMatchCreateRoom == null) {
        break missingId;
      }

      id = R.id.ivMatchGameErrorCover;
      ImageView ivMatchGameErrorCover = ViewFinder.findChildViewById(id, rootView);
      if (ivMatchGameErrorCover == null) {
        break missingId;
      }

      id = R.id.tvGameMatchCancel;
      TextView tvGameMatchCancel = ViewFinder.findChildViewById(id, rootView);
      if (tvGameMatchCancel == null) {
        break missingId;
      }
      return new FragmentActivityGameMatchFailureBinding((ConstraintLayout) rootView,
          clGameMatchCreateRoom, ivMatchGameErrorCover, tvGameMatchCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

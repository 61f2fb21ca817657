/*
 * Keeps the root ConstraintLayout of fragment_sud_game and the FrameLayout under
 * R.id.flSudContainer. inflate builds the tree with no parent and hands it to bind, which looks up
 * that frame by id and throws naming it if it is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_sud_game: the root and the views its screen reads, each looked
 * up by the id of the same name.
 */
public final class FragmentSudGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSudContainer;

  private FragmentSudGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSudContainer) {
    this.rootView = rootView;
    this.flSudContainer = flSudContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSudGameBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_sud_game, null, false));
  }

  @NonNull
  public static FragmentSudGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flSudContainer;
      FrameLayout flSudContainer = ViewFinder.findChildViewById(id, rootView);
      if (flSudContainer == null) {
        break missingId;
      }
      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root has
      // another class.
      return new FragmentSudGameBinding((ConstraintLayout) rootView, flSudContainer);
    }
    // Only flSudContainer can be missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

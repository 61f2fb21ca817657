/*
 * Wraps the root ConstraintLayout of R.layout.fragment_room_activity_gift with its one required
 * child, the ImageView ivActivityGiftDescription. inflate builds the view tree and hands it to
 * bind, which either returns a binding or throws an exception naming the id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_room_activity_gift: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentRoomActivityGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActivityGiftDescription;

  private FragmentRoomActivityGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActivityGiftDescription) {
    this.rootView = rootView;
    this.ivActivityGiftDescription = ivActivityGiftDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomActivityGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that container, while
    // attachToRoot stays false so the view is added only below, and only when asked; with
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_room_activity_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomActivityGiftBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives failure a single exit: break leaves id set to the lookup that
    // returned null, and the code after the block reports that id.
    missingId: {
      id = R.id.ivActivityGiftDescription;
      ImageView ivActivityGiftDescription = ViewFinder.findChildViewById(id, rootView);
      if (ivActivityGiftDescription == null) {
        break missingId;
      }
      return new FragmentRoomActivityGiftBinding((ConstraintLayout) rootView, ivActivityGiftDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

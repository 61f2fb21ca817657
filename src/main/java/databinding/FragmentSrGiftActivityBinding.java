/*
 * Keeps the root ConstraintLayout of fragment_sr_gift_activity and one image view from it. inflate
 * builds the tree with no parent and hands it to bind. bind looks up the image by id and throws
 * with its resource name if it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_sr_gift_activity: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentSrGiftActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActivityGiftDescription;

  private FragmentSrGiftActivityBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSrGiftActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and not attached; adding it to a container is left to
    // the caller.
    return bind(inflater.inflate(R.layout.fragment_sr_gift_activity, null, false));
  }

  /**
   * The root must be a ConstraintLayout, or the cast before the constructor throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentSrGiftActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivActivityGiftDescription;
      ImageView ivActivityGiftDescription = ViewFinder.findChildViewById(id, rootView);
      if (ivActivityGiftDescription == null) {
        break missingId;
      }
      return new FragmentSrGiftActivityBinding((ConstraintLayout) rootView,
          ivActivityGiftDescription);
    }
    // id here can only be R.id.ivActivityGiftDescription, the single lookup that can break out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

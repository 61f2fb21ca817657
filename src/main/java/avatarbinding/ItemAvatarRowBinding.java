/*
 * Wraps a ConstraintLayout root holding three ImageViews, and can be built only through bind().
 * bind() checks the three ids in order and throws at the first one it cannot find, so the private
 * constructor never holds a partly found set. getRoot() hands back the root that bind() cast.
 */
package avatarbinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of an included layout: the root and the views its screen reads, each looked up by
 * the id of the same name.
 */
public final class ItemAvatarRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final ImageView middleAvatar;

  @NonNull
  public final ImageView pagerView;

  private ItemAvatarRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundView,
      @NonNull ImageView middleAvatar,
      @NonNull ImageView pagerView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.middleAvatar = middleAvatar;
    this.pagerView = pagerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed, and the
    // error names that view. For example, a null middleAvatar reports middleAvatar's resource
    // name, not backgroundView's.
    missingId: {
      id = R.id.backgroundView;
      ImageView backgroundView = ViewFinder.findChildViewById(id, rootView);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.middleAvatar;
      ImageView middleAvatar = ViewFinder.findChildViewById(id, rootView);
      if (middleAvatar == null) {
        break missingId;
      }

      id = R.id.pagerView;
      ImageView pagerView = ViewFinder.findChildViewById(id, rootView);
      if (pagerView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root view passed in is not a ConstraintLayout.
      return new ItemAvatarRowBinding((ConstraintLayout) rootView, backgroundView, middleAvatar, pagerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

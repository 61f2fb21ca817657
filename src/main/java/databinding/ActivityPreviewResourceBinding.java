/*
 * Binds the preview-resource screen, whose code needs only one child, the blur view. inflate
 * creates the tree without a parent and passes it to bind, which looks up blurView and either
 * builds the binding or throws a NullPointerException naming the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import eightbitlab.com.blurview.BlurView;
import views.ViewFinder;

/**
 * View binding of R.layout.activity_preview_resource: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class ActivityPreviewResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  private ActivityPreviewResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView) {
    this.rootView = rootView;
    this.blurView = blurView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_preview_resource, null, false));
  }

  @NonNull
  public static ActivityPreviewResourceBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labelled block has one exit: a null blurView breaks to the throw,
    // otherwise the binding is returned from inside the block.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewFinder.findChildViewById(id, rootView);
      if (blurView == null) {
        break missingId;
      }
      return new ActivityPreviewResourceBinding((ConstraintLayout) rootView, blurView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

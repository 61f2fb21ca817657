/*
 * Binds a dialog layout whose code reads a top image, a cancel text and one more view. Unlike the
 * other inflate methods here, this one takes a parent: the tree is inflated against it, optionally
 * added to it, and then passed to bind. bind looks up the three views and throws a
 * NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.dialog_baloot_down_fail: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class DialogBalootDownFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBalootTop;

  @NonNull
  public final TextView tvBalootCancel;

  @NonNull
  public final View viewBalootFail;

  private DialogBalootDownFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBalootTop,
      @NonNull TextView tvBalootCancel,
      @NonNull View viewBalootFail) {
    this.rootView = rootView;
    this.ivBalootTop = ivBalootTop;
    this.tvBalootCancel = tvBalootCancel;
    this.viewBalootFail = viewBalootFail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBalootDownFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root's layout_ attributes be resolved
    // against it while leaving the adding to the step below.
    View root = inflater.inflate(R.layout.dialog_baloot_down_fail, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly. The view is added before bind runs, so a missing child is detected only after the
    // root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBalootDownFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBalootTop;
      ImageView ivBalootTop = ViewFinder.findChildViewById(id, rootView);
      if (ivBalootTop == null) {
        break missingId;
      }

      id = R.id.tvBalootCancel;
      TextView tvBalootCancel = ViewFinder.findChildViewById(id, rootView);
      if (tvBalootCancel == null) {
        break missingId;
      }

      id = R.id.viewBalootFail;
      View viewBalootFail = ViewFinder.findChildViewById(id, rootView);
      if (viewBalootFail == null) {
        break missingId;
      }
      // The cast to ConstraintLayout happens only after all three lookups succeed.
      return new DialogBalootDownFailBinding((ConstraintLayout) rootView, ivBalootTop,
          tvBalootCancel, viewBalootFail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

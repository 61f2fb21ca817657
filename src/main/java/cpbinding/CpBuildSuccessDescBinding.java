/*
 * Holds the root of R.layout.cp_build_success_desc and two of its child views, found once so that
 * screens read them as fields. inflate builds the layout with no parent and passes the root to
 * bind. bind looks up each id in turn and throws on the first one it cannot find, so every binding
 * it returns holds both views.
 */
package cpbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.cp_build_success_desc: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class CpBuildSuccessDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View layoutDirection;

  @NonNull
  public final TextView textView;

  private CpBuildSuccessDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull View layoutDirection,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.layoutDirection = layoutDirection;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root comes back detached and its own layout_ attributes are not
   * applied; it shows only once a caller adds it to a parent.
   */
  @NonNull
  public static CpBuildSuccessDescBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.cp_build_success_desc, null, false));
  }

  @NonNull
  public static CpBuildSuccessDescBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id tried last, so leaving this block early reports the view that was
    // missing. If layoutDirection is absent, textView is never searched for.
    missingId: {
      id = R.id.layoutDirection;
      View layoutDirection = ViewFinder.findChildViewById(id, rootView);
      if (layoutDirection == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewFinder.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }
      return new CpBuildSuccessDescBinding((ConstraintLayout) rootView, layoutDirection, textView);
    }
    // Runs only after a break, for example with id still R.id.textView when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

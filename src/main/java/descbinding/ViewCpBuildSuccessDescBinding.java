/*
 * Wraps an already-inflated success-description view: bind looks up its description text by id and
 * builds the binding, or throws naming the id it could not find.
 */
package descbinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.view_cp_build_success_desc: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class ViewCpBuildSuccessDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  private ViewCpBuildSuccessDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpBuildSuccessDescBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return, so reaching the throw always means the lookup of the id held
    // in id returned null.
    missingId: {
      id = R.id.tvDesc;
      TextView tvDesc = ViewFinder.findChildViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }
      return new ViewCpBuildSuccessDescBinding((ConstraintLayout) rootView, tvDesc);
    }
    // getResourceName gives the id's full package:type/name form for the message, for example
    // ending in id/tvDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

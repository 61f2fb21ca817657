package descbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import sayjadthmer.sagnbrlamer_2;

/**
 * View binding of R.layout.view_cp_build_success_desc: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class ViewCpBuildSuccessDescBinding implements sagnbrlamer_2 {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewCpBuildSuccessDescBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }

  @NonNull
  public static ViewCpBuildSuccessDescBinding bind(@NonNull View rootView) {
    return new ViewCpBuildSuccessDescBinding((ConstraintLayout) rootView);
  }
}

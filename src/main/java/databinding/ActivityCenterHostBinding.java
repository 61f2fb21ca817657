package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;

/**
 * View binding of R.layout.activity_center_host: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class ActivityCenterHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityCenterHostBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterHostBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_center_host, null, false));
  }

  @NonNull
  public static ActivityCenterHostBinding bind(@NonNull View rootView) {
    return new ActivityCenterHostBinding((ConstraintLayout) rootView);
  }
}

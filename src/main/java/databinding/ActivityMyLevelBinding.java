package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cheers.samer.R;
import sayjadthmer.sagnbrlamer_2;

/**
 * View binding of R.layout.activity_my_level: the root and the views its screen reads, each looked
 * up by the id of the same name.
 */
public final class ActivityMyLevelBinding implements sagnbrlamer_2 {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMyLevelBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_my_level, null, false));
  }

  @NonNull
  public static ActivityMyLevelBinding bind(@NonNull View rootView) {
    return new ActivityMyLevelBinding((ConstraintLayout) rootView);
  }
}

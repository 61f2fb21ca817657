/*
 * inflate builds the layout and passes its root to bind. bind wraps the root without looking up
 * any child views, so binding never fails for a missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;

/**
 * View binding of R.layout.fragment_wall_user_info_honor: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentWallUserInfoHonorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentWallUserInfoHonorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallUserInfoHonorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wall_user_info_honor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallUserInfoHonorBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new FragmentWallUserInfoHonorBinding((ConstraintLayout) rootView);
  }
}

package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cheers.samer.R;
import sayjadthmer.sagnbrlamer_2;

/**
 * View binding of R.layout.fragment_user_bag_palace: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class FragmentUserBagPalaceBinding implements sagnbrlamer_2 {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentUserBagPalaceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBagPalaceBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_user_bag_palace, null, false));
  }

  @NonNull
  public static FragmentUserBagPalaceBinding bind(@NonNull View rootView) {
    return new FragmentUserBagPalaceBinding((ConstraintLayout) rootView);
  }
}

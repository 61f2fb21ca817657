package app.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cheers.samer.R;
import sayjadthmer.sagnbrlamer_2;

/**
 * View binding of R.layout.fragment_user_id_card_success: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentUserIdCardSuccessBinding implements sagnbrlamer_2 {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentUserIdCardSuccessBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }

  @NonNull
  public static FragmentUserIdCardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_user_id_card_success, null, false));
  }

  @NonNull
  public static FragmentUserIdCardSuccessBinding bind(@NonNull View rootView) {
    return new FragmentUserIdCardSuccessBinding((ConstraintLayout) rootView);
  }
}

/*
 * Inflates fragment_user_id_card_success and resolves its OK text, expiration-time text and
 * UserIdTextView into final fields. inflate creates the tree without a parent and hands it to
 * bind, the only path to the private constructor. bind either returns a binding with all three
 * views set or throws, naming the first missing id.
 */
package app.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.UserIdTextView;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_user_id_card_success: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentUserIdCardSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUseIdCardSuccessOk;

  @NonNull
  public final TextView tvUseIdCardSuccessExpirationTime;

  @NonNull
  public final UserIdTextView uivUseIdCardSuccess;

  private FragmentUserIdCardSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUseIdCardSuccessOk,
      @NonNull TextView tvUseIdCardSuccessExpirationTime,
      @NonNull UserIdTextView uivUseIdCardSuccess) {
    this.rootView = rootView;
    this.tvUseIdCardSuccessOk = tvUseIdCardSuccessOk;
    this.tvUseIdCardSuccessExpirationTime = tvUseIdCardSuccessExpirationTime;
    this.uivUseIdCardSuccess = uivUseIdCardSuccess;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserIdCardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached, and its layout params are left to
    // whoever adds it to a container.
    return bind(inflater.inflate(R.layout.fragment_user_id_card_success, null, false));
  }

  @NonNull
  public static FragmentUserIdCardSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null. For example, a tree missing
      // tvUseIdCardSuccessExpirationTime breaks after the OK text is found, and
      // uivUseIdCardSuccess is never searched.
      id = R.id.tvUseIdCardSuccessOk;
      TextView tvUseIdCardSuccessOk = ViewFinder.findChildViewById(id, rootView);
      if (tvUseIdCardSuccessOk == null) {
        break missingId;
      }

      id = R.id.tvUseIdCardSuccessExpirationTime;
      TextView tvUseIdCardSuccessExpirationTime = ViewFinder.findChildViewById(id, rootView);
      if (tvUseIdCardSuccessExpirationTime == null) {
        break missingId;
      }

      id = R.id.uivUseIdCardSuccess;
      UserIdTextView uivUseIdCardSuccess = ViewFinder.findChildViewById(id, rootView);
      if (uivUseIdCardSuccess == null) {
        break missingId;
      }
      // Reached only with all three views non-null; the cast requires a ConstraintLayout root.
      return new FragmentUserIdCardSuccessBinding((ConstraintLayout) rootView, tvUseIdCardSuccessOk,
          tvUseIdCardSuccessExpirationTime, uivUseIdCardSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

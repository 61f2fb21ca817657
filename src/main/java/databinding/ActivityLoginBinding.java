/*
 * Connects the login layout to typed fields. inflate builds the tree detached, and bind looks up
 * three ConstraintLayout panels, two TextViews and the agreement CheckBox under the root by id;
 * the private constructor then stores them with the root. Any missing view stops bind at once with
 * an exception that names its id, so callers never see a partly filled binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.activity_login: the root and the views its screen reads, each looked up
 * by the id of the same name.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoginByGoogle;

  @NonNull
  public final ConstraintLayout clLoginByPassword;

  @NonNull
  public final ConstraintLayout clQuickLogin;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLoginCustomService;

  @NonNull
  public final CheckBox agreementCheck;

  /**
   * Private, so bindings come only from bind or inflate, which make sure every argument was found
   * first.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoginByGoogle,
      @NonNull ConstraintLayout clLoginByPassword,
      @NonNull ConstraintLayout clQuickLogin,
      @NonNull TextView tvCancel,
      @NonNull TextView tvLoginCustomService,
      @NonNull CheckBox agreementCheck) {
    this.rootView = rootView;
    this.clLoginByGoogle = clLoginByGoogle;
    this.clLoginByPassword = clLoginByPassword;
    this.clQuickLogin = clQuickLogin;
    this.tvCancel = tvCancel;
    this.tvLoginCustomService = tvLoginCustomService;
    this.agreementCheck = agreementCheck;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_login, null, false));
  }

  /**
   * The lookup order decides which id is reported when several are missing: only the first one in
   * this order is named.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clLoginByGoogle;
      ConstraintLayout clLoginByGoogle = ViewFinder.findChildViewById(id, rootView);
      if (clLoginByGoogle == null) {
        break missingId;
      }

      id = R.id.clLoginByPassword;
      ConstraintLayout clLoginByPassword = ViewFinder.findChildViewById(id, rootView);
      if (clLoginByPassword == null) {
        break missingId;
      }

      id = R.id.clQuickLogin;
      ConstraintLayout clQuickLogin = ViewFinder.findChildViewById(id, rootView);
      if (clQuickLogin == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewFinder.findChildViewById(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLoginCustomService;
      TextView tvLoginCustomService = ViewFinder.findChildViewById(id, rootView);
      if (tvLoginCustomService == null) {
        break missingId;
      }

      id = R.id.agreementCheck;
      // Last lookup; only the reference is kept, and the CheckBox's checked state is not read
      // here.
      CheckBox agreementCheck = ViewFinder.findChildViewById(id, rootView);
      if (agreementCheck == null) {
        break missingId;
      }
      // Reached only after all six lookups succeed. The root is cast to ConstraintLayout, so a
      // layout with another root class throws ClassCastException here.
      return new ActivityLoginBinding((ConstraintLayout) rootView, clLoginByGoogle,
          clLoginByPassword, clQuickLogin, tvCancel, tvLoginCustomService, agreementCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException if the id has no name, and that exception
    // would take the place of this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

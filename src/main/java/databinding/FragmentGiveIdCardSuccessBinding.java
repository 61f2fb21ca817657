/*
 * Collects a ConstraintLayout root with two ImageViews and three TextViews, all of which bind
 * requires to be present. inflate creates the tree without a parent and delegates to bind. bind
 * looks up the five ids in turn and returns a new instance once all are found. Otherwise it throws
 * a NullPointerException that names the first missing id, and any views after that id are not
 * looked up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_give_id_card_success: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentGiveIdCardSuccessBinding implements ViewBinding {
  /**
   * Only getRoot exposes this root; the five child views are public fields for direct access.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiveIdCardLogoSuccess;

  @NonNull
  public final ImageView ivGiveIdCardUserSuccessAvatar;

  @NonNull
  public final TextView ivGiveIdCardUserSuccessId;

  @NonNull
  public final TextView ivGiveIdCardUserSuccessName;

  @NonNull
  public final TextView tvGiveIdCardSuccessOk;

  /**
   * Private, and bind is its only caller, so each argument has already been checked non-null.
   */
  private FragmentGiveIdCardSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGiveIdCardLogoSuccess,
      @NonNull ImageView ivGiveIdCardUserSuccessAvatar,
      @NonNull TextView ivGiveIdCardUserSuccessId,
      @NonNull TextView ivGiveIdCardUserSuccessName,
      @NonNull TextView tvGiveIdCardSuccessOk) {
    this.rootView = rootView;
    this.ivGiveIdCardLogoSuccess = ivGiveIdCardLogoSuccess;
    this.ivGiveIdCardUserSuccessAvatar = ivGiveIdCardUserSuccessAvatar;
    this.ivGiveIdCardUserSuccessId = ivGiveIdCardUserSuccessId;
    this.ivGiveIdCardUserSuccessName = ivGiveIdCardUserSuccessName;
    this.tvGiveIdCardSuccessOk = tvGiveIdCardSuccessOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiveIdCardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_give_id_card_success, null, false));
  }

  @NonNull
  public static FragmentGiveIdCardSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block whose breaks share one error path below. id is reassigned before each lookup
    // so that path knows which view was missing.
    missingId: {
      id = R.id.ivGiveIdCardLogoSuccess;
      ImageView ivGiveIdCardLogoSuccess = ViewFinder.findChildViewById(id, rootView);
      if (ivGiveIdCardLogoSuccess == null) {
        break missingId;
      }

      id = R.id.ivGiveIdCardUserSuccessAvatar;
      ImageView ivGiveIdCardUserSuccessAvatar = ViewFinder.findChildViewById(id, rootView);
      if (ivGiveIdCardUserSuccessAvatar == null) {
        break missingId;
      }

      id = R.id.ivGiveIdCardUserSuccessId;
      TextView ivGiveIdCardUserSuccessId = ViewFinder.findChildViewById(id, rootView);
      if (ivGiveIdCardUserSuccessId == null) {
        break missingId;
      }

      id = R.id.ivGiveIdCardUserSuccessName;
      TextView ivGiveIdCardUserSuccessName = ViewFinder.findChildViewById(id, rootView);
      if (ivGiveIdCardUserSuccessName == null) {
        break missingId;
      }

      id = R.id.tvGiveIdCardSuccessOk;
      TextView tvGiveIdCardSuccessOk = ViewFinder.findChildViewById(id, rootView);
      if (tvGiveIdCardSuccessOk == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentGiveIdCardSuccessBinding((ConstraintLayout) rootView,
          ivGiveIdCardLogoSuccess, ivGiveIdCardUserSuccessAvatar, ivGiveIdCardUserSuccessId,
          ivGiveIdCardUserSuccessName, tvGiveIdCardSuccessOk);
    }
    // If ivGiveIdCardUserSuccessName alone is absent, three lookups pass, id holds its value, and
    // tvGiveIdCardSuccessOk is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the ConstraintLayout root and nine child views of an included layout: three ImageViews and
 * six TextViews. There is no inflate method. The caller passes an existing tree to bind, which
 * finds each child in a fixed order and stops at the first one that is null. It then throws a
 * NullPointerException naming that id. When all nine are found, bind casts the root and calls the
 * private constructor. So each view field of a returned binding is non-null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of an included layout: the root and the views its screen reads, each looked up by
 * the id of the same name.
 */
public final class DialogInviteCpAcceptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatarBlue;

  @NonNull
  public final ImageView ivAvatarRed;

  @NonNull
  public final ImageView ivCpToken;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvNameBlue;

  @NonNull
  public final TextView tvNameRed;

  @NonNull
  public final TextView tvPriceCoin;

  /**
   * Private, so bind is the only caller, and it passes views that have all passed their null
   * check.
   */
  private DialogInviteCpAcceptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatarBlue,
      @NonNull ImageView ivAvatarRed,
      @NonNull ImageView ivCpToken,
      @NonNull TextView tvAccept,
      @NonNull TextView tvCancel,
      @NonNull TextView tvIntimacy,
      @NonNull TextView tvNameBlue,
      @NonNull TextView tvNameRed,
      @NonNull TextView tvPriceCoin) {
    this.rootView = rootView;
    this.ivAvatarBlue = ivAvatarBlue;
    this.ivAvatarRed = ivAvatarRed;
    this.ivCpToken = ivCpToken;
    this.tvAccept = tvAccept;
    this.tvCancel = tvCancel;
    this.tvIntimacy = tvIntimacy;
    this.tvNameBlue = tvNameBlue;
    this.tvNameRed = tvNameRed;
    this.tvPriceCoin = tvPriceCoin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteCpAcceptBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so it always names the lookup in progress. A break then
    // reports exactly that view.
    int id;
    // A labeled block stands in for nine nested ifs. Any null result breaks out to the shared
    // throw below, and a full pass returns from inside the block.
    missingId: {
      id = R.id.ivAvatarBlue;
      ImageView ivAvatarBlue = ViewFinder.findChildViewById(id, rootView);
      // A null result from ViewFinder counts as a missing view. Later lookups are skipped, so with
      // ivAvatarBlue and tvAccept both missing, only ivAvatarBlue is reported.
      if (ivAvatarBlue == null) {
        break missingId;
      }

      id = R.id.ivAvatarRed;
      ImageView ivAvatarRed = ViewFinder.findChildViewById(id, rootView);
      if (ivAvatarRed == null) {
        break missingId;
      }

      id = R.id.ivCpToken;
      ImageView ivCpToken = ViewFinder.findChildViewById(id, rootView);
      if (ivCpToken == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewFinder.findChildViewById(id, rootView);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewFinder.findChildViewById(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      TextView tvIntimacy = ViewFinder.findChildViewById(id, rootView);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tvNameBlue;
      TextView tvNameBlue = ViewFinder.findChildViewById(id, rootView);
      if (tvNameBlue == null) {
        break missingId;
      }

      id = R.id.tvNameRed;
      TextView tvNameRed = ViewFinder.findChildViewById(id, rootView);
      if (tvNameRed == null) {
        break missingId;
      }

      id = R.id.tvPriceCoin;
      TextView tvPriceCoin = ViewFinder.findChildViewById(id, rootView);
      if (tvPriceCoin == null) {
        break missingId;
      }
      // The arguments follow the constructor's parameter order. Reordering either side without the
      // other would swap views of the same type, such as tvNameBlue and tvNameRed, with no compile
      // error.
      return new DialogInviteCpAcceptBinding((ConstraintLayout) rootView, ivAvatarBlue, ivAvatarRed,
          ivCpToken, tvAccept, tvCancel, tvIntimacy, tvNameBlue, tvNameRed, tvPriceCoin);
    }
    // Only a break reaches this point. The int id is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

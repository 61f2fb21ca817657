/*
 * Binds R.layout.activity_account_safe. inflate creates the view tree and hands its root to bind,
 * which looks up an included title layout and nine text views by id, in a fixed order, and keeps
 * them in final fields. The included layout is wrapped in its own ItemChatUserInfoBinding rather
 * than kept as a plain view. The first lookup that finds nothing stops bind with a
 * NullPointerException naming that id, so every binding that is returned holds all ten children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import valretec.ItemChatUserInfoBinding;
import views.ViewFinder;

/**
 * View binding of R.layout.activity_account_safe: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding of the included layout, not a view; the title's own children are reached through it.
   */
  @NonNull
  public final ItemChatUserInfoBinding includedAccountSecurityTitle;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountTip;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTip;

  @NonNull
  public final TextView tvGoogleName;

  @NonNull
  public final TextView tvGoogleTip;

  @NonNull
  public final TextView tvLogOutTip;

  @NonNull
  public final TextView tvTelPhone;

  @NonNull
  public final TextView tvTelTip;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityAccountSafeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemChatUserInfoBinding includedAccountSecurityTitle,
      @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountTip,
      @NonNull TextView tvEmail,
      @NonNull TextView tvEmailTip,
      @NonNull TextView tvGoogleName,
      @NonNull TextView tvGoogleTip,
      @NonNull TextView tvLogOutTip,
      @NonNull TextView tvTelPhone,
      @NonNull TextView tvTelTip) {
    this.rootView = rootView;
    this.includedAccountSecurityTitle = includedAccountSecurityTitle;
    this.tvAccountName = tvAccountName;
    this.tvAccountTip = tvAccountTip;
    this.tvEmail = tvEmail;
    this.tvEmailTip = tvEmailTip;
    this.tvGoogleName = tvGoogleName;
    this.tvGoogleTip = tvGoogleTip;
    this.tvLogOutTip = tvLogOutTip;
    this.tvTelPhone = tvTelPhone;
    this.tvTelTip = tvTelTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so that the root's layout_ attributes are resolved against it. false
    // keeps inflate from attaching the root; the next step attaches it only when asked to.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. Views
    // after the missing one are never looked up.
    missingId: {
      id = R.id.includedAccountSecurityTitle;
      View includedAccountSecurityTitleView = ViewFinder.findChildViewById(id, rootView);
      if (includedAccountSecurityTitleView == null) {
        break missingId;
      }
      // The included root is bound as soon as it is found, so ItemChatUserInfoBinding.bind has
      // already run even when a later id, such as tvTelTip, turns out to be missing.
      ItemChatUserInfoBinding includedAccountSecurityTitle = ItemChatUserInfoBinding.bind(includedAccountSecurityTitleView);

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewFinder.findChildViewById(id, rootView);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAccountTip;
      TextView tvAccountTip = ViewFinder.findChildViewById(id, rootView);
      if (tvAccountTip == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewFinder.findChildViewById(id, rootView);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailTip;
      TextView tvEmailTip = ViewFinder.findChildViewById(id, rootView);
      if (tvEmailTip == null) {
        break missingId;
      }

      id = R.id.tvGoogleName;
      TextView tvGoogleName = ViewFinder.findChildViewById(id, rootView);
      if (tvGoogleName == null) {
        break missingId;
      }

      id = R.id.tvGoogleTip;
      TextView tvGoogleTip = ViewFinder.findChildViewById(id, rootView);
      if (tvGoogleTip == null) {
        break missingId;
      }

      id = R.id.tvLogOutTip;
      TextView tvLogOutTip = ViewFinder.findChildViewById(id, rootView);
      if (tvLogOutTip == null) {
        break missingId;
      }

      id = R.id.tvTelPhone;
      TextView tvTelPhone = ViewFinder.findChildViewById(id, rootView);
      if (tvTelPhone == null) {
        break missingId;
      }

      id = R.id.tvTelTip;
      TextView tvTelTip = ViewFinder.findChildViewById(id, rootView);
      if (tvTelTip == null) {
        break missingId;
      }
      // Reached only when all ten lookups succeed. The root is cast without a check, so a layout
      // whose root is not a ConstraintLayout fails here with a ClassCastException.
      return new ActivityAccountSafeBinding((ConstraintLayout) rootView, includedAccountSecurityTitle, tvAccountName, tvAccountTip, tvEmail, tvEmailTip, tvGoogleName, tvGoogleTip, tvLogOutTip, tvTelPhone, tvTelTip);
    }
    // getResourceName gives the full resource name of the last id tried. For a missing tvEmail,
    // the message ends in ":id/tvEmail", after the package part.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

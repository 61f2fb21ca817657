/*
 * Wraps the item_vip_privilege view tree: two image views and a text view under a ConstraintLayout
 * root. The constructor is private, so inflate and bind are the only ways in. inflate builds the
 * tree and passes it to bind. bind looks up the three children by id in field order and builds the
 * holder. The first missing child stops bind with a NullPointerException carrying that id's
 * resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.item_vip_privilege: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class ItemVipPrivilegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgItemVoicePrivilege;

  @NonNull
  public final TextView tvItemVoicePrivilege;

  /**
   * imgItem and imgItemVoicePrivilege share a type, so their order must match the call in bind or
   * the two images would be silently exchanged.
   */
  private ItemVipPrivilegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgItem,
      @NonNull ImageView imgItemVoicePrivilege,
      @NonNull TextView tvItemVoicePrivilege) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.imgItemVoicePrivilege = imgItemVoicePrivilege;
    this.tvItemVoicePrivilege = tvItemVoicePrivilege;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params from parent. The
    // attaching, when requested, happens in the addView below.
    View root = inflater.inflate(R.layout.item_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPrivilegeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgItem;
      // The checks run in field order, and each failure breaks out at once, so the later lookups
      // are skipped.
      ImageView imgItem = ViewFinder.findChildViewById(id, rootView);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgItemVoicePrivilege;
      ImageView imgItemVoicePrivilege = ViewFinder.findChildViewById(id, rootView);
      if (imgItemVoicePrivilege == null) {
        break missingId;
      }

      id = R.id.tvItemVoicePrivilege;
      TextView tvItemVoicePrivilege = ViewFinder.findChildViewById(id, rootView);
      if (tvItemVoicePrivilege == null) {
        break missingId;
      }
      // This is reached only when all three children were found; the root cast still requires a
      // ConstraintLayout.
      return new ItemVipPrivilegeBinding((ConstraintLayout) rootView, imgItem,
          imgItemVoicePrivilege, tvItemVoicePrivilege);
    }
    // Example: if both images are found but tvItemVoicePrivilege is null, id equals
    // R.id.tvItemVoicePrivilege here. getResourceName turns it into its package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

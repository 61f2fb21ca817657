/*
 * inflate creates the item layout and returns bind's result. bind finds the icon, the list and the
 * count text under the root, in that order, and builds the binding only once all three are found.
 * A missing view ends the lookup at once and becomes a NullPointerException carrying the resource
 * name of its id, so a returned binding has no null fields. The class keeps no state beyond those
 * four view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.item_wall_user_info_head_wear: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class ItemWallUserInfoHeadWearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemUserInfoIcon;

  @NonNull
  public final RecyclerView rvUserInfoHeadWear;

  @NonNull
  public final TextView tvUserInfoHeadWearNumber;

  private ItemWallUserInfoHeadWearBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemUserInfoIcon,
      @NonNull RecyclerView rvUserInfoHeadWear,
      @NonNull TextView tvUserInfoHeadWearNumber) {
    this.rootView = rootView;
    this.ivItemUserInfoIcon = ivItemUserInfoIcon;
    this.rvUserInfoHeadWear = rvUserInfoHeadWear;
    this.tvUserInfoHeadWearNumber = tvUserInfoHeadWearNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallUserInfoHeadWearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent without adding it.
    // The addView below does the adding, and a null parent there throws.
    View root = inflater.inflate(R.layout.item_wall_user_info_head_wear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallUserInfoHeadWearBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump past the return with id still set to the lookup that
    // failed; for example, it is R.id.rvUserInfoHeadWear when the list is absent.
    missingId: {
      id = R.id.ivItemUserInfoIcon;
      ImageView ivItemUserInfoIcon = ViewFinder.findChildViewById(id, rootView);
      if (ivItemUserInfoIcon == null) {
        break missingId;
      }

      id = R.id.rvUserInfoHeadWear;
      RecyclerView rvUserInfoHeadWear = ViewFinder.findChildViewById(id, rootView);
      if (rvUserInfoHeadWear == null) {
        break missingId;
      }

      id = R.id.tvUserInfoHeadWearNumber;
      TextView tvUserInfoHeadWearNumber = ViewFinder.findChildViewById(id, rootView);
      if (tvUserInfoHeadWearNumber == null) {
        break missingId;
      }
      return new ItemWallUserInfoHeadWearBinding((ConstraintLayout) rootView, ivItemUserInfoIcon,
          rvUserInfoHeadWear, tvUserInfoHeadWearNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

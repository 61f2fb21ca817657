/*
 * Creates or wraps the title item view, a ConstraintLayout root with two required images. inflate
 * builds the view from its layout and optionally adds it to a parent, then defers to bind. bind
 * checks the images in a fixed order and throws a NullPointerException naming the first one
 * missing, so a view handed to bind must come from a layout that has both ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.item_wall_user_info_title: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class ItemWallUserInfoTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconNullData;

  @NonNull
  public final ImageView ivItemUserInfoIcon;

  private ItemWallUserInfoTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconNullData,
      @NonNull ImageView ivItemUserInfoIcon) {
    this.rootView = rootView;
    this.iconNullData = iconNullData;
    this.ivItemUserInfoIcon = ivItemUserInfoIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallUserInfoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent but not attaching returns the item root with layout params taken
    // from the parent; attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_wall_user_info_title, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallUserInfoTitleBinding bind(@NonNull View rootView) {
    // Remembers which lookup is running, for the message thrown if one fails.
    int id;
    missingId: {
      // Checked first, so if both images are missing, the message names iconNullData.
      id = R.id.iconNullData;
      ImageView iconNullData = ViewFinder.findChildViewById(id, rootView);
      if (iconNullData == null) {
        break missingId;
      }

      id = R.id.ivItemUserInfoIcon;
      ImageView ivItemUserInfoIcon = ViewFinder.findChildViewById(id, rootView);
      if (ivItemUserInfoIcon == null) {
        break missingId;
      }
      // Casting the root throws ClassCastException unless it is a ConstraintLayout.
      return new ItemWallUserInfoTitleBinding((ConstraintLayout) rootView, iconNullData,
          ivItemUserInfoIcon);
    }
    // Only reached by a break, which leaves id set to the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

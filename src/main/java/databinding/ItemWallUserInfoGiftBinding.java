/*
 * Creates or wraps the gift item view, a ConstraintLayout root with a single required image.
 * inflate builds the view from its layout and passes it to bind, so both entry points end in the
 * same id check, which throws when the image is absent.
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
 * View binding of R.layout.item_wall_user_info_gift: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class ItemWallUserInfoGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemUserInfoIcon;

  private ItemWallUserInfoGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemUserInfoIcon) {
    this.rootView = rootView;
    this.ivItemUserInfoIcon = ivItemUserInfoIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallUserInfoGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, and the returned view is the item root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_wall_user_info_gift, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the new view checks that the layout really contains the required image.
    return bind(root);
  }

  @NonNull
  public static ItemWallUserInfoGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivItemUserInfoIcon;
      ImageView ivItemUserInfoIcon = ViewFinder.findChildViewById(id, rootView);
      if (ivItemUserInfoIcon == null) {
        break missingId;
      }
      return new ItemWallUserInfoGiftBinding((ConstraintLayout) rootView, ivItemUserInfoIcon);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates a layout with one icon and wraps its root ConstraintLayout and that ImageView, failing
 * at once when the icon is absent. inflate serves new views, while the constructor alone suits
 * views that already exist.
 */
package garvilia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cheers.samer.R;

import views.ViewFinder;

public final class OverlayImageBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ImageView ivItemUserInfoIcon;

  public OverlayImageBinding(ConstraintLayout rootView, ImageView ivItemUserInfoIcon) {
    this.rootView = rootView;
    this.ivItemUserInfoIcon = ivItemUserInfoIcon;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** Inflates R.layout.item_wall_user_info_car, one vehicle of the profile's vehicle card. */
  public static OverlayImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards makes inflate return the
    // item root itself rather than the parent, which the lookup and cast below rely on.
    View root = inflater.inflate(R.layout.item_wall_user_info_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id = R.id.ivItemUserInfoIcon;
    ImageView ivItemUserInfoIcon = ViewFinder.findChildViewById(id, root);
    // A null result means the id is absent, and its resource name goes into the message.
    if (ivItemUserInfoIcon == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new OverlayImageBinding((ConstraintLayout) root, ivItemUserInfoIcon);
  }
}

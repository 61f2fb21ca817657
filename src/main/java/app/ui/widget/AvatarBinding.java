/*
 * Holds the avatar frame layout's views: a ConstraintLayout root and the AvatarView inside it.
 * inflate builds the view tree and attaches it only on request. It then looks up the avatar by ID
 * and stops at once if it is absent, before wrapping both views in an immutable binding.
 */
package app.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cheers.samer.R;
import views.ViewFinder;

import com.base.common.widget.AvatarView;

/** ViewBinding for single avatar item. */
public final class AvatarBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final AvatarView avatar;

  public AvatarBinding(ConstraintLayout root, AvatarView avatar) {
    this.root = root;
    this.avatar = avatar;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /** Inflates fragment_resource_preview_avatar_frame; the root is a ConstraintLayout holding the avatar view. */
  public static AvatarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the inflater parent's layout params without
    // adding the view. Adding is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_resource_preview_avatar_frame, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    AvatarView avatar = ViewFinder.findChildViewById(R.id.avatar, root);
    // Fails at inflation with the resource's full name rather than handing back a binding with a
    // null avatar.
    if (avatar == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(R.id.avatar)));
    }
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new AvatarBinding((ConstraintLayout) root, avatar);
  }
}

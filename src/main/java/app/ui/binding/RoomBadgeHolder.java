/*
 * Pairs a ConstraintLayout root with the badge ImageView inside it. The constructor stores both as
 * passed, and getRoot returns the root, so the badge is reached only through its public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class RoomBadgeHolder implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  public RoomBadgeHolder(@NonNull ConstraintLayout rootView, @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

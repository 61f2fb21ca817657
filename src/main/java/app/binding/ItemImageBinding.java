/*
 * Pairs an item's ConstraintLayout root with one ImageView, stored as given with no checks, so
 * callers can load the avatar image directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one image view. getRoot returns rootView, not ivAvatar.
 */
public final class ItemImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivAvatar;

  public ItemImageBinding(ConstraintLayout rootView, ImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

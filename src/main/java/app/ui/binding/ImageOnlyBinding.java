/*
 * Wraps a root ConstraintLayout and one ImageView, exposing that image under two field names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageOnlyBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView imageView;


  /**
   * Set to the same object as imageView in the constructor, so any change made through image shows
   * through imageView too.
   */
  public final ImageView image;
  public ImageOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.image = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

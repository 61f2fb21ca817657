/*
 * Holds a ConstraintLayout root with an avatar, an image, a divider, a list, a name and a title as
 * final fields, so a profile header is filled without searching the layout; getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


import com.base.common.widget.GradientTextView;
import com.base.common.widget.MarqueeTextView;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MarqueeTextView nameText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GradientTextView titleText;

  /**
   * Arguments run avatar, image, divider, recyclerView, nameText, titleText, not field order;
   * avatar and image are both ImageView, and divider accepts any View, so misplaced arguments
   * there compile and bind the wrong view.
   */
  public ProfileHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView image, @NonNull View divider, @NonNull RecyclerView recyclerView,
      @NonNull MarqueeTextView nameText, @NonNull GradientTextView titleText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.image = image;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.nameText = nameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Groups a root ConstraintLayout with a TextView and a CircleImageView so callers reach them
 * through final fields; getRoot returns the root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.textview.CircleImageView;

public final class AvatarTextBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView positionText;

  @NonNull public final CircleImageView avatar;

  public AvatarTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView positionText,
      @NonNull CircleImageView avatar) {
    this.rootView = rootView;
    this.positionText = positionText;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.textview.CircleImageView;

public final class AvatarTextBinding implements sayjadthmer.sagnbrlamer_2 {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView nameText;

  @NonNull public final CircleImageView avatarImage;

  /**
   * Arguments are stored as given with no checks, so the caller must pass views already found in
   * the layout.
   */
  public AvatarTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull CircleImageView avatarImage) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
  }

  @Override
  public View saveibgomer() {
    return getRoot();
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.GradientTextView;

public final class GradientRowBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView imgItem;

  @NonNull public final AppCompatImageView voiceIdIcon;

  @NonNull public final GradientTextView gradientText;

  /**
   * voiceIdIcon must be an AppCompatImageView, so a plain ImageView cannot be passed there. The
   * reverse compiles, because an AppCompatImageView is also an ImageView.
   */
  public GradientRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgItem,
      @NonNull AppCompatImageView voiceIdIcon, @NonNull GradientTextView gradientText) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.voiceIdIcon = voiceIdIcon;
    this.gradientText = gradientText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleRowBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView iconView;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  /**
   * Unlike the other bindings, rootView comes last here. A root-first call fails to compile
   * instead of silently misassigning.
   */
  public TitleRowBinding(@NonNull ImageView iconView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

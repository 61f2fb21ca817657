package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


public final class ConstraintFrameTextBinding implements sayjadthmer.sagnbrlamer_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView text;

  public ConstraintFrameTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frame, @NonNull TextView text) {
    this.rootView = rootView;
    this.frame = frame;
    this.text = text;
  }

  @Override
  public View saveibgomer() {
    return getRoot();
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

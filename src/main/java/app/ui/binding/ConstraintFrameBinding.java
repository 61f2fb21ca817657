package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


/**
 * This class adds no child views to flWebViewGameV2; whatever it shows is added by the caller.
 */
public final class ConstraintFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flWebViewGameV2;

  public ConstraintFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWebViewGameV2) {
    this.rootView = rootView;
    this.flWebViewGameV2 = flWebViewGameV2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

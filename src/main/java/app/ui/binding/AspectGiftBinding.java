package app.ui.binding;

import android.view.View;

import com.base.common.widget.constraintLayout.AspectRatioConstraintLayout;
import com.base.common.widget.vap.VapAnimationView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AspectGiftBinding implements ViewBinding {
  @NonNull
  public final AspectRatioConstraintLayout rootView;

  @NonNull
  public final VapAnimationView vapFragmentBatterAnim;

  public AspectGiftBinding(@NonNull AspectRatioConstraintLayout rootView,
      @NonNull VapAnimationView vapFragmentBatterAnim) {
    // Stores the two views only; this class starts and stops no vapFragmentBatterAnim, so playback and release
    // of the VapAnimationView are up to the caller.
    this.rootView = rootView;
    this.vapFragmentBatterAnim = vapFragmentBatterAnim;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.playresource.RoomPlayResourceView;
import com.base.common.widget.vap.VapAnimationView;

/**
 * Keeps vapBorderEffects and vapRocketEffects together. This class never starts, stops or releases either
 * view, so that stays with whoever holds the binding.
 */
public final class PlayEffectBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final VapAnimationView vapBorderEffects;

  @NonNull public final RoomPlayResourceView vapRocketEffects;

  public PlayEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull VapAnimationView vapBorderEffects, @NonNull RoomPlayResourceView vapRocketEffects) {
    this.rootView = rootView;
    this.vapBorderEffects = vapBorderEffects;
    this.vapRocketEffects = vapRocketEffects;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.playresource.RoomPlayResourceView;
import com.base.common.widget.vap.VapAnimationView;

/**
 * Keeps vapBorderEffects and vapRocketEffects together. This class never starts, stops or releases either
 * view, so that stays with whoever holds the binding.
 */
public final class PlayEffectBinding implements sayjadthmer.sagnbrlamer_2 {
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
  public View saveibgomer() {
    return getRoot();
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Holds a ConstraintLayout root together with a FrameLayout and a TextView found in it, so a
 * screen reaches those views through final fields instead of searching for them; getRoot returns
 * the root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintFrameTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVoiceRoomInviteRules;

  @NonNull
  public final TextView tvVoiceRoomInviteRules;

  /**
   * The two children have different types, so passing them in swapped order fails to compile.
   */
  public ConstraintFrameTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVoiceRoomInviteRules, @NonNull TextView tvVoiceRoomInviteRules) {
    this.rootView = rootView;
    this.flVoiceRoomInviteRules = flVoiceRoomInviteRules;
    this.tvVoiceRoomInviteRules = tvVoiceRoomInviteRules;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

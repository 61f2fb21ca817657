/*
 * Holds a list row's root ConstraintLayout with an avatar ImageView and two TextViews, stored once
 * and read through final fields; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleRowBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView ivVoiceBlackListItemAvatar;

  @NonNull public final TextView tvVoiceBlackListItemDes;

  @NonNull public final TextView tvVoiceBlackListItemNickname;

  /**
   * Unlike the field order, rootView comes last here, and the two TextView parameters share a
   * type, so calls must follow this exact signature or views land in the wrong fields.
   */
  public TitleRowBinding(@NonNull ImageView ivVoiceBlackListItemAvatar, @NonNull TextView tvVoiceBlackListItemDes,
      @NonNull TextView tvVoiceBlackListItemNickname, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivVoiceBlackListItemAvatar = ivVoiceBlackListItemAvatar;
    this.tvVoiceBlackListItemDes = tvVoiceBlackListItemDes;
    this.tvVoiceBlackListItemNickname = tvVoiceBlackListItemNickname;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package com.model.main.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import sayjadthmer.sagnbrlamer_2;

/**
 * View binding of R.layout.dialog_wall_user_info_gift_top6: the root and the views its screen
 * reads, each looked up by the id of the same name.
 */
public final class DialogWallUserInfoGiftTop6Binding implements sagnbrlamer_2 {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogWallUserInfoGiftTop6Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }

  @NonNull
  public static DialogWallUserInfoGiftTop6Binding bind(@NonNull View rootView) {
    return new DialogWallUserInfoGiftTop6Binding((ConstraintLayout) rootView);
  }
}

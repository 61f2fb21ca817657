package app.ui.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.AvatarView;

/** ViewBinding for single avatar item. */
public final class AvatarBinding implements sayjadthmer.sagnbrlamer_2 {

  public final ConstraintLayout root;

  public final AvatarView avatar;

  /**
   * Both views are kept as passed, with no null check.
   */
  public AvatarBinding(ConstraintLayout root, AvatarView avatar) {
    this.root = root;
    this.avatar = avatar;
  }

  /**
   * Hands out root, not the avatar view.
   */
  @Override
  public final View saveibgomer() {
    return root;
  }
}

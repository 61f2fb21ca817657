/*
 * Immutable holder for a ConstraintLayout with an ImageView, a RoundImageView and a StatusBarView.
 * The constructor stores them as given, and getRoot returns the layout.
 */
package app.ui.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.RoundImageView;
import com.base.common.widget.StatusBarView;

/** ViewBinding for status bar layout. */
public final class StatusBarBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final ImageView flEdUserInfoBack;

  /**
   * Typed as RoundImageView, not ImageView, so its own API needs no cast.
   */
  public final RoundImageView ivEdUserInfoAvatar;

  /**
   * A StatusBarView kept as its own type for direct access to its methods.
   */
  public final StatusBarView sbvEdUserInfoBar;

  public StatusBarBinding(
      ConstraintLayout root,
      ImageView flEdUserInfoBack,
      RoundImageView ivEdUserInfoAvatar,
      StatusBarView sbvEdUserInfoBar) {
    this.root = root;
    this.flEdUserInfoBack = flEdUserInfoBack;
    this.ivEdUserInfoAvatar = ivEdUserInfoAvatar;
    this.sbvEdUserInfoBar = sbvEdUserInfoBar;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}

package app.ui.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.RoundImageView;
import com.base.common.widget.StatusBarView;

/** ViewBinding for status bar layout. */
public final class StatusBarBinding implements sayjadthmer.sagnbrlamer_2 {

  public final ConstraintLayout root;

  public final ImageView avatar;

  public final RoundImageView roundImage;

  public final StatusBarView statusBar;

  /**
   * The views are stored as given, with no null checks.
   */
  public StatusBarBinding(
      ConstraintLayout root,
      ImageView avatar,
      RoundImageView roundImage,
      StatusBarView statusBar) {
    this.root = root;
    this.avatar = avatar;
    this.roundImage = roundImage;
    this.statusBar = statusBar;
  }

  /**
   * Returns root rather than the status bar view.
   */
  @Override
  public final View saveibgomer() {
    return root;
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * One tip TextView under a ConstraintLayout root; saveibgomer returns that root.
 */
public final class DialogRoomTipBinding implements sayjadthmer.sagnbrlamer_2 {
  public final ConstraintLayout rootView;

  public final TextView tipText;

  public DialogRoomTipBinding(ConstraintLayout rootView, TextView tipText) {
    this.rootView = rootView;
    this.tipText = tipText;
  }

  @Override
  public final View saveibgomer() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * One tip TextView under a ConstraintLayout root; saveibgomer returns that root.
 */
public final class DialogRoomTipBinding implements sayjadthmer.sagnbrlamer_2 {
  public final ConstraintLayout rootView;

  public final TextView tvLabelName;

  public DialogRoomTipBinding(ConstraintLayout rootView, TextView tvLabelName) {
    this.rootView = rootView;
    this.tvLabelName = tvLabelName;
  }

  @Override
  public final View saveibgomer() {
    return rootView;
  }
}

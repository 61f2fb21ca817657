package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MarqueeTextView;

/**
 * A label TextView and a MarqueeTextView message under a ConstraintLayout root. There is no
 * factory, so callers supply every view.
 */
public final class RoomMsgBinding implements sayjadthmer.sagnbrlamer_2 {
  public final ConstraintLayout rootView;

  public final TextView labelText;

  public final MarqueeTextView messageText;

  public RoomMsgBinding(ConstraintLayout rootView, TextView labelText,
      MarqueeTextView messageText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.messageText = messageText;
  }

  @Override
  public final View saveibgomer() {
    return rootView;
  }
}

package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that ChatInviteGameMsgViewHolder inflates: its root and the views the
 * code looks up, in the order ChatInviteGameMsgViewHolder passes them.
 */
public final class ChatInviteGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView pagerView;

  @NonNull
  public final View vLine;

  public final int variant;

  public ChatInviteGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gameIcon,
      @NonNull TextView pagerView,
      @NonNull View vLine,
      int variant) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.pagerView = pagerView;
    this.vLine = vLine;
    this.variant = variant;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

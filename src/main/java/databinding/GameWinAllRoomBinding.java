package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that GameWinAllRoomViewHolder inflates: its root and the views the
 * code looks up, in the order GameWinAllRoomViewHolder passes them.
 */
public final class GameWinAllRoomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView userName;

  public GameWinAllRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coins,
      @NonNull TextView gameName,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.coins = coins;
    this.gameName = gameName;
    this.userName = userName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that RoomDopaGameDialog inflates: its root and the views the code
 * looks up, in the order RoomDopaGameDialog passes them.
 */
public final class DialogRoomDopaGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flWebViewGameV2;

  public DialogRoomDopaGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWebViewGameV2) {
    this.rootView = rootView;
    this.flWebViewGameV2 = flWebViewGameV2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

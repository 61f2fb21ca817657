package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that RoomTipDialog inflates: its root and the views the code looks
 * up, in the order RoomTipDialog passes them.
 */
public final class DialogRoomTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvVoiceRoomCommit;

  public DialogRoomTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvVoiceRoomCommit) {
    this.rootView = rootView;
    this.tvVoiceRoomCommit = tvVoiceRoomCommit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

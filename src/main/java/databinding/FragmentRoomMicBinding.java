package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.model.room.widgets.MicRecyclerView;

/**
 * View binding of the layout that RoomMicFragment inflates: its root and the views the code looks
 * up, in the order RoomMicFragment passes them.
 */
public final class FragmentRoomMicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MicRecyclerView rvVoiceRoomMic;

  public FragmentRoomMicBinding(@NonNull ConstraintLayout rootView,
      @NonNull MicRecyclerView rvVoiceRoomMic) {
    this.rootView = rootView;
    this.rvVoiceRoomMic = rvVoiceRoomMic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

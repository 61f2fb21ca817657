package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.model.room.widgets.MicRecyclerView;
import sayjadthmer.sagnbrlamer_2;

/**
 * View binding of the layout that RoomMicFragment inflates: its root and the views the code looks
 * up, in the order RoomMicFragment passes them.
 */
public final class FragmentRoomMicBinding implements sagnbrlamer_2 {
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
  public View saveibgomer() {
    return rootView;
  }
}

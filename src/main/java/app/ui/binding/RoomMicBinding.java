package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.model.room.widgets.MicRecyclerView;

/**
 * Wraps a ConstraintLayout root and a MicRecyclerView list, so callers reach the list through a
 * field instead of an ID lookup.
 */
public final
class RoomMicBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MicRecyclerView rvVoiceRoomMic;

    public
    RoomMicBinding(ConstraintLayout rootView,
                   MicRecyclerView rvVoiceRoomMic) {
        this.rootView = rootView;
        this.rvVoiceRoomMic = rvVoiceRoomMic;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}

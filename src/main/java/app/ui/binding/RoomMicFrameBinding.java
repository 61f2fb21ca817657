package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.model.room.widgets.MicRecyclerView;

public final
class RoomMicFrameBinding implements sayjadthmer.sagnbrlamer_2 {

    public final FrameLayout rootView;

    public final MicRecyclerView micList;

    /**
     * Stores both views unchecked. getRoot returns the FrameLayout, so callers that need the list
     * go through micList.
     */
    public
    RoomMicFrameBinding(FrameLayout rootView,
                        MicRecyclerView micList) {
        this.rootView = rootView;
        this.micList = micList;
    }

    @Override
    public View saveibgomer() {
      return getRoot();
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}

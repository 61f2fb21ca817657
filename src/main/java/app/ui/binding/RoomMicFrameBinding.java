package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

import com.model.room.widgets.MicRecyclerView;

/**
 * Pairs a FrameLayout root, returned by getRoot, with a MicRecyclerView stored as micList.
 */
public final
class RoomMicFrameBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final MicRecyclerView micList;

    public
    RoomMicFrameBinding(FrameLayout rootView,
                        MicRecyclerView micList) {
        this.rootView = rootView;
        this.micList = micList;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}

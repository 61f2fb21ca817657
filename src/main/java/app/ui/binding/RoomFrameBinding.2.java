package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final
class RoomFrameBinding implements androidx.viewbinding.ViewBinding {

    public final FrameLayout frameFirst;

    public final FrameLayout frameSecond;

    public final ConstraintLayout rootView;


    /**
     * rootView comes first here but is declared third. Both frames are FrameLayout, so swapped
     * arguments compile unnoticed.
     */
    public
    RoomFrameBinding(ConstraintLayout rootView,
                     FrameLayout frameFirst,
                     FrameLayout frameSecond) {
        this.rootView = rootView;
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
    }


    @Override
    public final View getRoot() {
        return rootView;
    }

}

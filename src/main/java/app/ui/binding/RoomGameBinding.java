/*
 * Holds a FrameLayout root with a LinearLayout, a nested FrameLayout and a title TextView for one
 * game layout. All four are fixed at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class RoomGameBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final LinearLayout gameContent;

    public final FrameLayout gameFrame;

    public final TextView gameTitle;

    /**
     * rootView and gameFrame are both FrameLayouts, so passing them in the wrong order still
     * compiles.
     */
    public RoomGameBinding(FrameLayout rootView,
                           LinearLayout gameContent,
                           FrameLayout gameFrame,
                           TextView gameTitle) {
        this.rootView = rootView;
        this.gameContent = gameContent;
        this.gameFrame = gameFrame;
        this.gameTitle = gameTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

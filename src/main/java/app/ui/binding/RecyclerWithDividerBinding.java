/*
 * Keeps a root ConstraintLayout, a plain View divider and a RecyclerView in final fields.
 * getRecyclerView returns the same object as the rvVoiceRoomGameList field, so either path reaches
 * one list.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class RecyclerWithDividerBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final View divider;

    public final RecyclerView rvVoiceRoomGameList;

    /**
     * Arguments bind by position; divider accepts any View.
     */
    public RecyclerWithDividerBinding(ConstraintLayout root,
                                      View divider,
                                      RecyclerView rvVoiceRoomGameList) {
        this.root = root;
        this.divider = divider;
        this.rvVoiceRoomGameList = rvVoiceRoomGameList;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The rvVoiceRoomGameList under the name its screen reads. */
    public RecyclerView getRecyclerView() {
        return rvVoiceRoomGameList;
    }
}

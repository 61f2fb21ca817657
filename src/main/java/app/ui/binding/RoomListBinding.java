/*
 * Holds a ConstraintLayout root, a TextView and a RecyclerView for one list layout; getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RoomListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView ivUploadMusic;

    /**
     * The list view is stored as passed; nothing here sets an adapter or layout manager on it.
     */
    public final RecyclerView rvMusicList;

    /**
     * The text view comes first, ahead of rootView, and is stored as ivUploadMusic.
     */
    public RoomListBinding(TextView text, ConstraintLayout rootView, RecyclerView rvMusicList) {
        this.rootView = rootView;
        this.ivUploadMusic = text;
        this.rvMusicList = rvMusicList;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

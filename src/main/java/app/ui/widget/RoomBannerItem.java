/*
 * Holds four ImageViews and four TextViews, numbered 1 to 4, under one ConstraintLayout root, each
 * set once by the constructor; getRoot returns the root.
 */
package app.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class RoomBannerItem implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView avatar1;

    public final ImageView avatar2;

    public final ImageView avatar3;

    public final ImageView avatar4;

    public final TextView name1;

    public final TextView name2;

    public final TextView name3;

    public final TextView name4;

    /**
     * All four ImageViews and all four TextViews share a type, so they bind purely by position.
     * Passing the second avatar view first compiles and fills the wrong field.
     */
    public RoomBannerItem(ConstraintLayout rootView, ImageView avatar1,
                          ImageView avatar2, ImageView avatar3,
                          ImageView avatar4, TextView name1,
                          TextView name2, TextView name3,
                          TextView name4) {
        this.rootView = rootView;
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.avatar4 = avatar4;
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
        this.name4 = name4;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

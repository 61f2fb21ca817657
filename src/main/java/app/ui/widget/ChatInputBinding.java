/*
 * Holds ten child views under one ConstraintLayout root: an EditText, two ImageViews, a
 * RecyclerView, three TextViews and three plain Views, all passed to the constructor and kept in
 * public final fields. getRoot returns the root for ViewBinding users, who reach each child
 * through its field.
 */
package app.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class ChatInputBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final EditText inputEdit;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final RecyclerView messageList;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView hintText;

    public final View dividerView;

    public final View sendView;

    public final View bottomBar;

    /**
     * Arguments bind by position only, and the two ImageViews, the three TextViews and the three
     * Views each share a type, so swapping two within a group compiles but binds the wrong view.
     * No argument is checked, so a null is stored as is.
     */
    public ChatInputBinding(ConstraintLayout rootView, EditText inputEdit,
                            ImageView leftIcon, ImageView rightIcon,
                            RecyclerView messageList, TextView titleText,
                            TextView subtitleText, TextView hintText,
                            View dividerView, View sendView,
                            View bottomBar) {
        this.rootView = rootView;
        this.inputEdit = inputEdit;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.messageList = messageList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.dividerView = dividerView;
        this.sendView = sendView;
        this.bottomBar = bottomBar;
    }

    /**
     * Returns the rootView field itself, the same instance passed first to the constructor.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of a ConstraintLayout-rooted room message row: name, time and content text, a
 * message avatar and a medal view, stored once by the constructor. getPosition and getNickname
 * return timeText and nameText under second names, so both spellings reach the same views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.RoomUserMedalView;
import com.model.room.widgets.BaseRoomMsgAvatar;

public final class RoomMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final BaseRoomMsgAvatar avatar;

    @NonNull
    public final RoomUserMedalView medalView;

    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    /**
     * nameText, timeText and contentText are three TextViews in a row, so any reordering of them
     * still compiles and binds the wrong views.
     */
    public RoomMessageBinding(
        @NonNull ConstraintLayout root,
        @NonNull TextView nameText,
        @NonNull TextView timeText,
        @NonNull TextView contentText,
        @NonNull BaseRoomMsgAvatar avatar,
        @NonNull RoomUserMedalView medalView
    ) {
        this.root = root;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.avatar = avatar;
        this.medalView = medalView;
    }

    /** The timeText under the name its screen reads. */
    public TextView getPosition() {
        return timeText;
    }

    /** The nameText under the name its screen reads. */
    public TextView getNickname() {
        return nameText;
    }
}

/*
 * Holds four views: the ConstraintLayout root, a SendEmojiGameView, an invite TextView and a room
 * mic avatar. Each is required and final. Nothing here reads or changes them, and getRoot only
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.model.room.widgets.BaseRoomMicAvatar;
import com.model.room.widgets.emojigame.SendEmojiGameView;

public final class EmojiGameBinding2 implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;

    @NonNull public final SendEmojiGameView ivUserEmoji;

    @NonNull public final TextView tvGameInvite;
    @NonNull public final BaseRoomMicAvatar micAvatar;

    public EmojiGameBinding2(
        @NonNull ConstraintLayout rootView,
        @NonNull SendEmojiGameView ivUserEmoji,
        @NonNull TextView tvGameInvite,
        @NonNull BaseRoomMicAvatar micAvatar)                         {
        this.rootView = rootView;
        this.ivUserEmoji = ivUserEmoji;
        this.tvGameInvite = tvGameInvite;
        this.micAvatar = micAvatar;
    }

    /**
     * Returns rootView, never micAvatar or any other child.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

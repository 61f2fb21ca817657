/*
 * Holds an emoji-game layout in one of two shapes: a ConstraintLayout row with emoji view, invite
 * text and mic avatar, or a bare SendEmojiGameView pair. ivUserEmoji is set by both constructors,
 * so callers can reach the emoji view through it in either shape.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.model.room.widgets.BaseRoomMicAvatar;
import com.model.room.widgets.emojigame.SendEmojiGameView;

public final class EmojiGameBinding implements ViewBinding {
    /** Null when built from the emoji view alone, as are tvGameInvite and micAvatar. */
    public final ConstraintLayout root;

    @NonNull
    public final SendEmojiGameView ivUserEmoji;

    public final TextView tvGameInvite;

    public final BaseRoomMicAvatar micAvatar;

    public final SendEmojiGameView rootView;

    public final SendEmojiGameView emojiView;

    @Override
    public final @NonNull View getRoot() {
        // root is null only after the two-argument constructor, and rootView is null only after
        // the four-argument one, so this returns whichever of the two was set.
        return root != null ? root : rootView;
    }

    public EmojiGameBinding(
        @NonNull ConstraintLayout root,
        @NonNull SendEmojiGameView ivUserEmoji,
        @NonNull TextView tvGameInvite,
        @NonNull BaseRoomMicAvatar micAvatar
    ) {
        this.root = root;
        this.ivUserEmoji = ivUserEmoji;
        this.tvGameInvite = tvGameInvite;
        this.micAvatar = micAvatar;
        this.rootView = null;
        this.emojiView = null;
    }

    /**
     * ivUserEmoji and emojiView get the same object here, so code reading ivUserEmoji works for
     * both shapes.
     */
    public EmojiGameBinding(SendEmojiGameView rootView, SendEmojiGameView emojiView) {
        this.root = null;
        this.ivUserEmoji = emojiView;
        this.tvGameInvite = null;
        this.micAvatar = null;
        this.rootView = rootView;
        this.emojiView = emojiView;
    }

}

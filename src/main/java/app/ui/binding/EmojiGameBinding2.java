package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.model.room.widgets.BaseRoomMicAvatar;
import com.model.room.widgets.emojigame.SendEmojiGameView;

public final class EmojiGameBinding2 implements sayjadthmer.sagnbrlamer_2 {

    @NonNull public final ConstraintLayout rootView;

    @NonNull public final SendEmojiGameView emojiGame;

    @NonNull public final TextView tipText;
    @NonNull public final BaseRoomMicAvatar micAvatar;

    public EmojiGameBinding2(
        @NonNull ConstraintLayout rootView,
        @NonNull SendEmojiGameView emojiGame,
        @NonNull TextView tipText,
        @NonNull BaseRoomMicAvatar micAvatar)                         {
        this.rootView = rootView;
        this.emojiGame = emojiGame;
        this.tipText = tipText;
        this.micAvatar = micAvatar;
    }

    @Override
    @NonNull
    public final View saveibgomer() {
        return rootView;
    }
}

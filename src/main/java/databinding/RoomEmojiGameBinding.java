package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import com.model.room.widgets.emojigame.SendEmojiGameView;
import sayjadthmer.sagnbrlamer_2;

/**
 * View binding of the layout that EmojiGameViewHolder inflates: its root and the views the code
 * looks up, in the order EmojiGameViewHolder passes them.
 */
public final class RoomEmojiGameBinding implements sagnbrlamer_2 {
  @NonNull
  public final SendEmojiGameView rootView;

  @NonNull
  public final SendEmojiGameView emojiGame;

  public RoomEmojiGameBinding(@NonNull SendEmojiGameView rootView,
      @NonNull SendEmojiGameView emojiGame) {
    this.rootView = rootView;
    this.emojiGame = emojiGame;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }
}

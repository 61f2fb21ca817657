package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.model.room.widgets.emojigame.SendEmojiGameView;

/**
 * View binding of the layout that EmojiGameViewHolder inflates: its root and the views the code
 * looks up, in the order EmojiGameViewHolder passes them.
 */
public final class RoomEmojiGameBinding implements ViewBinding {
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
  public View getRoot() {
    return rootView;
  }
}

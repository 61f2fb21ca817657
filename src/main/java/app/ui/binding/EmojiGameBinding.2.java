package app.ui.binding;

import android.view.View;

import com.model.room.widgets.emojigame.SendEmojiGameView;

public final class EmojiGameBinding implements sayjadthmer.sagnbrlamer_2 {
  public final SendEmojiGameView rootView;

  public final SendEmojiGameView emojiView;

  /**
   * Both views have the same type. saveibgomer returns rootView, never emojiView.
   */
  public EmojiGameBinding(SendEmojiGameView rootView,
      SendEmojiGameView emojiView) {
    this.rootView = rootView;
    this.emojiView = emojiView;
  }

  @Override
  public final View saveibgomer() {
    return rootView;
  }
}

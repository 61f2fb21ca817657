package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.base.common.widget.MarqueeTextView;
import sayjadthmer.sagnbrlamer_2;

/**
 * View binding of the layout that MusicListActivity inflates: its root and the views the code
 * looks up, in the order MusicListActivity passes them.
 */
public final class ItemRoomMusicListBinding implements sagnbrlamer_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMusicDuring;

  @NonNull
  public final MarqueeTextView tvMusicName;

  public ItemRoomMusicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMusicDuring,
      @NonNull MarqueeTextView tvMusicName) {
    this.rootView = rootView;
    this.tvMusicDuring = tvMusicDuring;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }
}

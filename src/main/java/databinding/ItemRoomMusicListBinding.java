package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.MarqueeTextView;

/**
 * View binding of the layout that MusicListActivity inflates: its root and the views the code
 * looks up, in the order MusicListActivity passes them.
 */
public final class ItemRoomMusicListBinding implements ViewBinding {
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
  public View getRoot() {
    return rootView;
  }
}

package garvilia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that ActivityGameListTopFragment inflates: its root and the views the
 * code looks up, in the order ActivityGameListTopFragment passes them.
 */
public final class ItemActivityGameBinding implements ViewBinding {
  @NonNull
  public final ImageView itemGameIcon;

  @NonNull
  public final TextView gameNumber;

  @NonNull
  public final TextView tvHotGameName;

  @NonNull
  public final ConstraintLayout rootView;

  public ItemActivityGameBinding(@NonNull ImageView itemGameIcon,
      @NonNull TextView gameNumber,
      @NonNull TextView tvHotGameName,
      @NonNull ConstraintLayout rootView) {
    this.itemGameIcon = itemGameIcon;
    this.gameNumber = gameNumber;
    this.tvHotGameName = tvHotGameName;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import com.model.room.widgets.RoomRocketPrizeLayout;
import androidx.annotation.NonNull;

/**
 * The root is a RoomRocketPrizeLayout. getRoot widens it to View, so use rootView to reach its own
 * methods.
 */
public final class RocketPrizeHolder implements sayjadthmer.sagnbrlamer_2 {
  @NonNull
  public final RoomRocketPrizeLayout rootView;

  @NonNull
  public final ImageView ivPrize;

  public RocketPrizeHolder(@NonNull RoomRocketPrizeLayout rootView,
      @NonNull ImageView ivPrize) {
    this.rootView = rootView;
    this.ivPrize = ivPrize;
  }

  @Override
  public View saveibgomer() {
    return getRoot();
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

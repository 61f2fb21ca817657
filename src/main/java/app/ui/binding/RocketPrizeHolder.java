/*
 * Holds a RoomRocketPrizeLayout root and the prize ImageView inside it. The constructor stores
 * both as passed, and getRoot returns the layout as a plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import com.model.room.widgets.RoomRocketPrizeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RocketPrizeHolder implements ViewBinding {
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
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that RoomGiftDefaultFragment inflates: its root and the views the
 * code looks up, in the order RoomGiftDefaultFragment passes them.
 */
public final class RoomGiftDefaultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGiftDefault;

  @NonNull
  public final View viewGiftDefault;

  public RoomGiftDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGiftDefault,
      @NonNull View viewGiftDefault) {
    this.rootView = rootView;
    this.tvGiftDefault = tvGiftDefault;
    this.viewGiftDefault = viewGiftDefault;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

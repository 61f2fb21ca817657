package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that RoomCountryAdapter inflates: its root and the views the code
 * looks up, in the order RoomCountryAdapter passes them.
 */
public final class ItemRoomCountryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView name;

  public ItemRoomCountryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView flag,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.flag = flag;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

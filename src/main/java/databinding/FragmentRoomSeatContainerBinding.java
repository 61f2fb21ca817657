package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;

/**
 * View binding of R.layout.fragment_room_seat_container: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentRoomSeatContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentRoomSeatContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomSeatContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_room_seat_container, null, false));
  }

  @NonNull
  public static FragmentRoomSeatContainerBinding bind(@NonNull View rootView) {
    return new FragmentRoomSeatContainerBinding((ConstraintLayout) rootView);
  }
}

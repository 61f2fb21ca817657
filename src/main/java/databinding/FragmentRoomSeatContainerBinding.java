package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cheers.samer.R;
import sayjadthmer.sagnbrlamer_2;

/**
 * View binding of R.layout.fragment_room_seat_container: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentRoomSeatContainerBinding implements sagnbrlamer_2 {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentRoomSeatContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View saveibgomer() {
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

/*
 * Holds the root ConstraintLayout of R.layout.fragment_room_pk_mic_seat and its single required
 * MicRecyclerView, rvMic. inflate hands the new tree to bind, which returns a binding when rvMic
 * is found and throws naming the id otherwise.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import com.model.room.widgets.MicRecyclerView;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_room_pk_mic_seat: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentRoomPkMicSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MicRecyclerView rvMic;

  private FragmentRoomPkMicSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull MicRecyclerView rvMic) {
    this.rootView = rootView;
    this.rvMic = rvMic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomPkMicSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container; the caller adds getRoot() where needed.
    return bind(inflater.inflate(R.layout.fragment_room_pk_mic_seat, null, false));
  }

  @NonNull
  public static FragmentRoomPkMicSeatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvMic;
      MicRecyclerView rvMic = ViewFinder.findChildViewById(id, rootView);
      if (rvMic == null) {
        break missingId;
      }
      // The explicit root cast throws a ClassCastException if bind receives a view that is not a
      // ConstraintLayout.
      return new FragmentRoomPkMicSeatBinding((ConstraintLayout) rootView, rvMic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

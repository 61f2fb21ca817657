/*
 * Holds the root ConstraintLayout of R.layout.fragment_room_barrage and its single required
 * DanmakuView, dvVoiceRoomBarrage. inflate passes the new tree to bind, which returns a binding
 * only when that view is found and throws otherwise.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import master.flame.danmaku.ui.widget.DanmakuView;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_room_barrage: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class FragmentRoomBarrageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DanmakuView dvVoiceRoomBarrage;

  private FragmentRoomBarrageBinding(@NonNull ConstraintLayout rootView,
      @NonNull DanmakuView dvVoiceRoomBarrage) {
    this.rootView = rootView;
    this.dvVoiceRoomBarrage = dvVoiceRoomBarrage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller places getRoot() wherever it belongs.
    return bind(inflater.inflate(R.layout.fragment_room_barrage, null, false));
  }

  @NonNull
  public static FragmentRoomBarrageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dvVoiceRoomBarrage;
      DanmakuView dvVoiceRoomBarrage = ViewFinder.findChildViewById(id, rootView);
      if (dvVoiceRoomBarrage == null) {
        break missingId;
      }
      // The explicit cast throws a ClassCastException if the root passed to bind is not a
      // ConstraintLayout.
      return new FragmentRoomBarrageBinding((ConstraintLayout) rootView, dvVoiceRoomBarrage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

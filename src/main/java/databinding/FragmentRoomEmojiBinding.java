/*
 * Holds the root ConstraintLayout of R.layout.fragment_room_emoji and its single required
 * RecyclerView, rvEmoticonsList. inflate passes the new tree to bind, which returns a binding when
 * that list is found and throws otherwise.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_room_emoji: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class FragmentRoomEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvEmoticonsList;

  private FragmentRoomEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvEmoticonsList) {
    this.rootView = rootView;
    this.rvEmoticonsList = rvEmoticonsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container; the caller must add getRoot() itself.
    return bind(inflater.inflate(R.layout.fragment_room_emoji, null, false));
  }

  @NonNull
  public static FragmentRoomEmojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvEmoticonsList;
      RecyclerView rvEmoticonsList = ViewFinder.findChildViewById(id, rootView);
      if (rvEmoticonsList == null) {
        break missingId;
      }
      return new FragmentRoomEmojiBinding((ConstraintLayout) rootView, rvEmoticonsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break. getResourceName turns the failing id into its full resource
    // name, for example one ending in :id/rvEmoticonsList, so the message names the child that is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

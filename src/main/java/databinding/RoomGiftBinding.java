/*
 * Binds R.layout.room_gift, a ConstraintLayout root holding a FrameLayout called emptyLayout and a
 * RecyclerView. inflate creates the tree without a parent and passes it to bind. bind requires
 * both views and otherwise fails with a NullPointerException naming the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.room_gift: the root and the views its screen reads, each looked up by
 * the id of the same name.
 */
public final class RoomGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private RoomGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout emptyLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller that attaches getRoot() decides its layout parameters.
    return bind(inflater.inflate(R.layout.room_gift, null, false));
  }

  @NonNull
  public static RoomGiftBinding bind(@NonNull View rootView) {
    int id;
    // emptyLayout is looked up before recyclerView, so when both are absent the error names
    // emptyLayout and recyclerView is never queried.
    missingId: {
      id = R.id.emptyLayout;
      FrameLayout emptyLayout = ViewFinder.findChildViewById(id, rootView);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }
      // Reached only when both views exist. The cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new RoomGiftBinding((ConstraintLayout) rootView, emptyLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

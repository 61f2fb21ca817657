/*
 * Turns an inflated dialog_home_room_region_filter tree into an object holding its
 * ConstraintLayout root and two RecyclerViews. inflate builds the tree, attaches it if asked, and
 * passes it to bind. bind looks up both lists and throws at the first one not found. Otherwise it
 * casts the root and builds the binding through the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.dialog_home_room_region_filter: the root and the views its screen
 * reads, each looked up by the id of the same name.
 */
public final class DialogHomeRoomRegionFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final RecyclerView rvCountry;

  private DialogHomeRoomRegionFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvArea,
      @NonNull RecyclerView rvCountry) {
    this.rootView = rootView;
    this.rvArea = rvArea;
    this.rvCountry = rvCountry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeRoomRegionFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so that the root gets matching LayoutParams. Attaching is left to
    // the next step, so both paths return the same tree.
    View root = inflater.inflate(R.layout.dialog_home_room_region_filter, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeRoomRegionFilterBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: rvArea, then rvCountry. If both are absent, the error
    // names rvArea.
    missingId: {
      id = R.id.rvArea;
      RecyclerView rvArea = ViewFinder.findChildViewById(id, rootView);
      if (rvArea == null) {
        break missingId;
      }

      id = R.id.rvCountry;
      RecyclerView rvCountry = ViewFinder.findChildViewById(id, rootView);
      if (rvCountry == null) {
        break missingId;
      }
      // The cast fails with ClassCastException when the root is not a ConstraintLayout.
      return new DialogHomeRoomRegionFilterBinding((ConstraintLayout) rootView, rvArea, rvCountry);
    }
    // id still holds the id whose lookup returned null, and it is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

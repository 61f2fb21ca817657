/*
 * Wraps the item_mic_base_rig root and its one text view. The constructor is private, so instances
 * come only from inflate or bind. inflate builds the tree and delegates to bind. bind looks up the
 * child and throws a NullPointerException carrying the id's resource name when it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.item_mic_base_rig: the root and the views its screen reads, each looked
 * up by the id of the same name.
 */
public final class ItemMicBaseRigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRig;

  private ItemMicBaseRigBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRig) {
    this.rootView = rootView;
    this.tvRig = tvRig;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicBaseRigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, the parent only shapes the root's layout params; the view is
    // added to the parent below only when the caller asks.
    View root = inflater.inflate(R.layout.item_mic_base_rig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicBaseRigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRig;
      TextView tvRig = ViewFinder.findChildViewById(id, rootView);
      if (tvRig == null) {
        break missingId;
      }
      // The root is cast here, so bind also requires a ConstraintLayout root; any other root type
      // fails with a ClassCastException instead of the missing-view error.
      return new ItemMicBaseRigBinding((ConstraintLayout) rootView, tvRig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_room_tips root and its text view. The constructor is private, so instances come
 * only from inflate or bind. inflate builds the view tree and passes it to bind. bind finds the
 * text view by id, or throws a NullPointerException naming the missing id.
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
 * View binding of R.layout.item_room_tips: the root and the views its screen reads, each looked up
 * by the id of the same name.
 */
public final class ItemRoomTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTips;

  private ItemRoomTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent false here lets the parent set layout params without attaching; the
    // conditional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_room_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTips;
      TextView tvTips = ViewFinder.findChildViewById(id, rootView);
      if (tvTips == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root; any other type throws a ClassCastException.
      return new ItemRoomTipsBinding((ConstraintLayout) rootView, tvTips);
    }
    // This line runs only after the break, so id is R.id.tvTips and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

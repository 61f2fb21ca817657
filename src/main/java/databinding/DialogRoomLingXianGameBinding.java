/*
 * Turns an inflated dialog_room_ling_xian_game tree into an object holding its ConstraintLayout
 * root and a single FrameLayout. inflate builds the tree, optionally attaches it to the parent,
 * and calls bind. bind throws naming the FrameLayout's id when it is missing. Otherwise it casts
 * the root and builds the binding through the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.dialog_room_ling_xian_game: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class DialogRoomLingXianGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null in any returned binding, because bind checks it before calling the constructor.
   */
  @NonNull
  public final FrameLayout flWebViewGameV2;

  private DialogRoomLingXianGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWebViewGameV2) {
    this.rootView = rootView;
    this.flWebViewGameV2 = flWebViewGameV2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomLingXianGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching is done next, so both paths hand bind
    // the same tree.
    View root = inflater.inflate(R.layout.dialog_room_ling_xian_game, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomLingXianGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure reports flWebViewGameV2.
      id = R.id.flWebViewGameV2;
      FrameLayout flWebViewGameV2 = ViewFinder.findChildViewById(id, rootView);
      if (flWebViewGameV2 == null) {
        break missingId;
      }
      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new DialogRoomLingXianGameBinding((ConstraintLayout) rootView, flWebViewGameV2);
    }
    // id still holds the failed id, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

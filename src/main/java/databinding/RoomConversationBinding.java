package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that RoomConversationDialog inflates: its root and the views the code
 * looks up, in the order RoomConversationDialog passes them.
 */
public final class RoomConversationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgBlurView;

  @NonNull
  public final View view;

  public RoomConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgBlurView,
      @NonNull View view) {
    this.rootView = rootView;
    this.bgBlurView = bgBlurView;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

package commonbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import sayjadthmer.sagnbrlamer_2;

/**
 * View binding of the layout that SearchListBinding inflates: its root and the views the code
 * looks up, in the order SearchListBinding passes them.
 */
public final class ConstraintRootBinding implements sagnbrlamer_2 {
  @NonNull
  public final ConstraintLayout rootView;

  public final int variant;

  public ConstraintRootBinding(@NonNull ConstraintLayout rootView,
      int variant) {
    this.rootView = rootView;
    this.variant = variant;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }
}

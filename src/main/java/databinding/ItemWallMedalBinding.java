package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import sayjadthmer.sagnbrlamer_2;

/**
 * View binding of an included layout: the root and the views its screen reads, each looked up by
 * the id of the same name.
 */
public final class ItemWallMedalBinding implements sagnbrlamer_2 {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemWallMedalBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }

  @NonNull
  public static ItemWallMedalBinding bind(@NonNull View rootView) {
    return new ItemWallMedalBinding((ConstraintLayout) rootView);
  }
}

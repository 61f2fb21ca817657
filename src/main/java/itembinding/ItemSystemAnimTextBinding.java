package itembinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import sayjadthmer.sagnbrlamer_2;

/**
 * View binding of R.layout.item_system_anim_text: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class ItemSystemAnimTextBinding implements sagnbrlamer_2 {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSystemAnimTextBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }

  @NonNull
  public static ItemSystemAnimTextBinding bind(@NonNull View rootView) {
    return new ItemSystemAnimTextBinding((ConstraintLayout) rootView);
  }
}

package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of R.layout.item_room_lucky_gift as the lucky gift cell keeps it: only the root,
 * which is the cell's clickable container.
 */
public final class LuckyGiftHolder implements sayjadthmer.sagnbrlamer_2 {
  @NonNull
  public final ConstraintLayout container;

  public LuckyGiftHolder(@NonNull ConstraintLayout container) {
    this.container = container;
  }

  @Override
  public View saveibgomer() {
    return getRoot();
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }
}

package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import sayjadthmer.sagnbrlamer_2;

/**
 * View binding of the layout that DynamicActivity inflates: its root and the views the code looks
 * up, in the order DynamicActivity passes them.
 */
public final class DynamicActivityBinding implements sagnbrlamer_2 {
  @NonNull
  public final FrameLayout rootView;

  public DynamicActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }
}

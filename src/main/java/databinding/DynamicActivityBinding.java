package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that DynamicActivity inflates: its root and the views the code looks
 * up, in the order DynamicActivity passes them.
 */
public final class DynamicActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DynamicActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

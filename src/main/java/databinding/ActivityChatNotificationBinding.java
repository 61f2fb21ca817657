package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import sayjadthmer.sagnbrlamer_2;

/**
 * View binding of the layout that ChatNotificationActivity inflates: its root and the views the
 * code looks up, in the order ChatNotificationActivity passes them.
 */
public final class ActivityChatNotificationBinding implements sagnbrlamer_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityChatNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }
}

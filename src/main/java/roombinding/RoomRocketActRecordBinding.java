package roombinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout that RoomRocketActRecordDialog inflates: its root and the views the
 * code looks up, in the order RoomRocketActRecordDialog passes them.
 */
public final class RoomRocketActRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final View titleBg;

  public RoomRocketActRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bg,
      @NonNull ImageView close,
      @NonNull RecyclerView listView,
      @NonNull View titleBg) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.listView = listView;
    this.titleBg = titleBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

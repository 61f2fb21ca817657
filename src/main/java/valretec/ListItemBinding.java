package valretec;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * Binding for a LinearLayout row that exposes cover and roomName. getRoot returns the row
 * itself.
 */
public final class ListItemBinding implements sayjadthmer.sagnbrlamer_2 {
  public final LinearLayout rootView;
  public final ImageView cover;
  public final TextView roomName;

  public ListItemBinding(LinearLayout rootView, ImageView cover, TextView tvArea, TextView roomName) {
    this.rootView = rootView;
    this.cover = cover;
    this.roomName = roomName;
  }

  @Override
  public View saveibgomer() {
    return getRoot();
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

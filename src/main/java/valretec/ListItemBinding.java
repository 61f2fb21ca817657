package valretec;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;


/**
 * Binding for a LinearLayout row that exposes cover and roomName. getRoot returns the row
 * itself.
 */
public final class ListItemBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView cover;
  public final TextView roomName;

  public ListItemBinding(LinearLayout rootView, ImageView cover, TextView tvArea, TextView roomName) {
    this.rootView = rootView;
    this.cover = cover;
    this.roomName = roomName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

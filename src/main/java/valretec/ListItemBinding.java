package valretec;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout row that exposes ivIcon and tvCountry. getRoot returns the row
 * itself.
 */
public final class ListItemBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView ivIcon;
  public final TextView tvCountry;

  public ListItemBinding(LinearLayout rootView, ImageView ivIcon, TextView tvArea, TextView tvCountry) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCountry = tvCountry;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

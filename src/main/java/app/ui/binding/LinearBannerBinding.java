package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.youth.banner.Banner;

/**
 * Only the Banner is exposed; this class sets no adapter or listener on it.
 */
public final class LinearBannerBinding implements sayjadthmer.sagnbrlamer_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  public LinearBannerBinding(@NonNull LinearLayout rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  public View saveibgomer() {
    return getRoot();
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Binds a ConstraintLayout root holding a Banner, a UserInfoTopBannerIndicatorView named
 * indicatorView and a plain View vDivider. Nothing here connects the indicator to the banner: the
 * constructor only stores each reference.
 */
package garvilia;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.model.main.ui.adapter.UserInfoTopBannerIndicatorView;
import com.youth.banner.Banner;

public final class TopBannerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Banner banner;

  public final UserInfoTopBannerIndicatorView indicatorView;

  public final View vDivider;

  public TopBannerBinding(ConstraintLayout rootView, Banner banner,
      UserInfoTopBannerIndicatorView indicatorView, View vDivider) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicatorView = indicatorView;
    this.vDivider = vDivider;
  }

  // Root view of the layout.
  @Override
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Keeps the root ConstraintLayout of fragment_user_info_top_banner with a Banner, a
 * UserInfoTopBannerIndicatorView and a plain view. With no inflate method, the caller inflates the
 * layout and passes its root to bind. bind finds the three views by id in field order and throws
 * naming the first missing id.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import com.youth.banner.Banner;
import com.model.main.ui.adapter.UserInfoTopBannerIndicatorView;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_user_info_top_banner: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentUserInfoTopBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerUserInfo;

  @NonNull
  public final UserInfoTopBannerIndicatorView indicatorView;

  /**
   * Kept as a plain View, so any view class under R.id.viewUserInfoTop is accepted.
   */
  @NonNull
  public final View viewUserInfoTop;

  private FragmentUserInfoTopBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerUserInfo,
      @NonNull UserInfoTopBannerIndicatorView indicatorView,
      @NonNull View viewUserInfoTop) {
    this.rootView = rootView;
    this.bannerUserInfo = bannerUserInfo;
    this.indicatorView = indicatorView;
    this.viewUserInfoTop = viewUserInfoTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoTopBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerUserInfo;
      Banner bannerUserInfo = ViewFinder.findChildViewById(id, rootView);
      if (bannerUserInfo == null) {
        break missingId;
      }

      // Reached only once the banner was found; a missing indicator leaves id at
      // R.id.indicatorView for the message after the block.
      id = R.id.indicatorView;
      UserInfoTopBannerIndicatorView indicatorView = ViewFinder.findChildViewById(id, rootView);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.viewUserInfoTop;
      View viewUserInfoTop = ViewFinder.findChildViewById(id, rootView);
      if (viewUserInfoTop == null) {
        break missingId;
      }
      return new FragmentUserInfoTopBannerBinding((ConstraintLayout) rootView, bannerUserInfo,
          indicatorView, viewUserInfoTop);
    }
    // Any break lands here before the cast of rootView runs, so a missing child is reported ahead
    // of a wrong root type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

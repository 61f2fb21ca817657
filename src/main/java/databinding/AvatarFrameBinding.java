package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.base.common.view.ImageRoundCircleView;
import com.base.common.widget.AutoHeightConstraintLayout;
import com.base.common.widget.MySvgaImageView;

/**
 * View binding of the layout that AvatarView inflates: its root and the views the code looks up,
 * in the order AvatarView passes them.
 */
public final class AvatarFrameBinding implements ViewBinding {
  @NonNull
  public final AutoHeightConstraintLayout rootView;

  @NonNull
  public final ImageRoundCircleView backgroundView;

  @NonNull
  public final MySvgaImageView frame;

  @NonNull
  public final TextView pagerView;

  public AvatarFrameBinding(@NonNull AutoHeightConstraintLayout rootView,
      @NonNull ImageRoundCircleView backgroundView,
      @NonNull MySvgaImageView frame,
      @NonNull TextView pagerView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.frame = frame;
    this.pagerView = pagerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

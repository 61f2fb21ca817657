package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.playresource.Mp4SvgaResourcePlayView;

/**
 * View binding of the layout that ResourcePreviewCarFragment inflates: its root and the views the
 * code looks up, in the order ResourcePreviewCarFragment passes them.
 */
public final class FragmentResourcePreviewCarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Mp4SvgaResourcePlayView previewRides;

  public FragmentResourcePreviewCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Mp4SvgaResourcePlayView previewRides) {
    this.rootView = rootView;
    this.previewRides = previewRides;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

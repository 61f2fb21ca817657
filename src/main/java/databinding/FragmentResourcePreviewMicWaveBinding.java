package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.MySvgaImageView;

/**
 * View binding of the layout that ResourcePreviewMicWaveFragment inflates: its root and the views
 * the code looks up, in the order ResourcePreviewMicWaveFragment passes them.
 */
public final class FragmentResourcePreviewMicWaveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MySvgaImageView previewMicWave;

  @NonNull
  public final ImageView previewMicWaveAvatar;

  public FragmentResourcePreviewMicWaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull MySvgaImageView previewMicWave,
      @NonNull ImageView previewMicWaveAvatar) {
    this.rootView = rootView;
    this.previewMicWave = previewMicWave;
    this.previewMicWaveAvatar = previewMicWaveAvatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

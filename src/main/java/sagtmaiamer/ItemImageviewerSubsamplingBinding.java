package sagtmaiamer;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.github.iielse.imageviewer.widgets.SubsamplingScaleImageView2;

/**
 * View binding of the layout that SubsamplingViewHolder inflates: its root and the views the code
 * looks up, in the order SubsamplingViewHolder passes them.
 */
public final class ItemImageviewerSubsamplingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView2 subsamplingView;

  public ItemImageviewerSubsamplingBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView2 subsamplingView) {
    this.rootView = rootView;
    this.subsamplingView = subsamplingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

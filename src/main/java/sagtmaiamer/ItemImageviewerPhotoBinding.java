package sagtmaiamer;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.github.iielse.imageviewer.widgets.PhotoView2;

/**
 * View binding of the layout that PhotoViewHolder inflates: its root and the views the code looks
 * up, in the order PhotoViewHolder passes them.
 */
public final class ItemImageviewerPhotoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PhotoView2 photoView;

  public ItemImageviewerPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView2 photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

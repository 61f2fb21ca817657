package sagtmaiamer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2;

/**
 * View binding of the layout that VideoViewHolder inflates: its root and the views the code looks
 * up, in the order VideoViewHolder passes them.
 */
public final class ItemImageviewerVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ExoVideoView2 videoView;

  public ItemImageviewerVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView,
      @NonNull ExoVideoView2 videoView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

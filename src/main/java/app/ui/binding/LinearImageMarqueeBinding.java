/*
 * Holds a LinearLayout root, an image and two marquee texts for one row; the root field is named
 * root, and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

public final class LinearImageMarqueeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final MarqueeTextView subtitleText;

  @NonNull
  public final MarqueeTextView titleText;

  /**
   * subtitleText comes before titleText and both are MarqueeTextView, so swapping them compiles
   * and shows the title in the subtitle view.
   */
  public LinearImageMarqueeBinding(@NonNull LinearLayout root, @NonNull ImageView ivAvatar,
      @NonNull MarqueeTextView subtitleText, @NonNull MarqueeTextView titleText) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}

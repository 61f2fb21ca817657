package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.base.common.widget.MarqueeTextView;

public final class LinearImageMarqueeBinding implements sayjadthmer.sagnbrlamer_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MarqueeTextView subtitleText;

  @NonNull
  public final MarqueeTextView titleText;

  /**
   * subtitleText comes before titleText and both are MarqueeTextView, so swapping the arguments
   * compiles and shows each string in the other's view.
   */
  public LinearImageMarqueeBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull MarqueeTextView subtitleText, @NonNull MarqueeTextView titleText) {
    this.rootView = rootView;
    this.image = image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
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

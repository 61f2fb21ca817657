/*
 * Holds a row layout's root ConstraintLayout plus an image, a divider and a MarqueeTextView, each
 * stored once by the constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

public final class MarqueeRowBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView image;

  /**
   * Typed as a plain View, so any View subclass fits this slot and the compiler cannot catch a
   * mix-up with another view.
   */
  @NonNull public final View dividerView;

  @NonNull public final MarqueeTextView marqueeText;

  public MarqueeRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull View dividerView, @NonNull MarqueeTextView marqueeText) {
    this.rootView = rootView;
    this.image = image;
    this.dividerView = dividerView;
    this.marqueeText = marqueeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

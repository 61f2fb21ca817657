/*
 * Holds one mic-list row's views as public final fields: its image, checkoutCover, scrolling name
 * text, number text and checkoutView, passed in already resolved. It does no lookups or checks of
 * its own, so finding each view and passing them in order is up to the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.MarqueeTextView;

/**
 * View binding of the layout that RoomMicListAdapter inflates: its root and the views the code
 * looks up, in the order RoomMicListAdapter passes them.
 */
public final class RoomMicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView checkoutCover;

  @NonNull
  public final MarqueeTextView nameText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final View checkoutView;

  /**
   * Arguments are stored in the order given. Swapping the two ImageView arguments would still
   * compile but bind each to the other's field.
   */
  public RoomMicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView,
      @NonNull ImageView checkoutCover,
      @NonNull MarqueeTextView nameText,
      @NonNull TextView numText,
      @NonNull View checkoutView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.checkoutCover = checkoutCover;
    this.nameText = nameText;
    this.numText = numText;
    this.checkoutView = checkoutView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


import com.base.common.widget.MarqueeTextView;

public final class RoomNoticeHolder implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView giftLabel;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final MarqueeTextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final MarqueeTextView marqueeText;

  /**
   * Parameter order differs from field order: the icons and countText come before rootView.
   * giftLabel/rightIcon, rootView/contentLayout and titleText/marqueeText each share a type, so a
   * swapped pair compiles without error.
   */
  public RoomNoticeHolder(@NonNull ImageView giftLabel, @NonNull ImageView rightIcon,
      @NonNull TextView countText, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MarqueeTextView titleText,
      @NonNull MarqueeTextView marqueeText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.giftLabel = giftLabel;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.countText = countText;
    this.marqueeText = marqueeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The marqueeText under the name its screen reads. */
  public MarqueeTextView getNameText() {
      return marqueeText;
  }

  /** The rootView under the name its screen reads. */
  public ConstraintLayout getContainer() {
      return rootView;
  }

  /** The contentLayout under the name its screen reads. */
  public ConstraintLayout getItemLayout() {
      return contentLayout;
  }
}

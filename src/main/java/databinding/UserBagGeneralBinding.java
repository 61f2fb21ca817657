/*
 * Holds the views of one item layout as public final fields: a ConstraintLayout root, two inner
 * ConstraintLayouts, four ImageViews, a MarqueeTextView and a TextView. There is no inflate or
 * bind, so the caller finds each view itself and passes it to the public constructor in parameter
 * order. Nothing here checks the arguments beyond the @NonNull annotations.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.MarqueeTextView;

/**
 * View binding of the layout that UserBagGeneralViewHolder inflates: its root and the views the
 * code looks up, in the order UserBagGeneralViewHolder passes them.
 */
public final class UserBagGeneralBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBaseItem;

  @NonNull
  public final ConstraintLayout clUserBackpackLabel;

  @NonNull
  public final ImageView ivItemCheckoutBg;

  @NonNull
  public final ImageView ivUserBackpackCover;

  @NonNull
  public final ImageView ivUserBackpackLabelTime;

  @NonNull
  public final ImageView ivUserBackpackPlay;

  @NonNull
  public final MarqueeTextView tvUserBackpackAvatarFrameName;

  @NonNull
  public final TextView tvUserBackpackLabelTime;

  /**
   * Arguments are stored exactly as given. Because several share a type, swapping two ImageViews
   * or the two inner ConstraintLayouts still compiles and silently mixes the fields up.
   */
  public UserBagGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBaseItem,
      @NonNull ConstraintLayout clUserBackpackLabel,
      @NonNull ImageView ivItemCheckoutBg,
      @NonNull ImageView ivUserBackpackCover,
      @NonNull ImageView ivUserBackpackLabelTime,
      @NonNull ImageView ivUserBackpackPlay,
      @NonNull MarqueeTextView tvUserBackpackAvatarFrameName,
      @NonNull TextView tvUserBackpackLabelTime) {
    this.rootView = rootView;
    this.clBaseItem = clBaseItem;
    this.clUserBackpackLabel = clUserBackpackLabel;
    this.ivItemCheckoutBg = ivItemCheckoutBg;
    this.ivUserBackpackCover = ivUserBackpackCover;
    this.ivUserBackpackLabelTime = ivUserBackpackLabelTime;
    this.ivUserBackpackPlay = ivUserBackpackPlay;
    this.tvUserBackpackAvatarFrameName = tvUserBackpackAvatarFrameName;
    this.tvUserBackpackLabelTime = tvUserBackpackLabelTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the first constructor argument, the same object as the public rootView field.
    return rootView;
  }
}

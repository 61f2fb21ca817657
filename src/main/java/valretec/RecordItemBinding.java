/*
 * Holds a ConstraintLayout root and seven child views for one record item; getRoot returns that
 * root.
 */
package valretec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final  class RecordItemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @Nullable public final ImageView iconView;
  @Nullable public final ImageView avatarView;
  @Nullable public final TextView titleView;
  @Nullable public final TextView subtitleView;
  @Nullable public final TextView timeView;
  @Nullable public final TextView valueView;
  @Nullable public final View footerView;
  /**
   * Arguments map by position, not by name: fl to iconView, view to avatarView, textView to
   * titleView, imageView to subtitleView, messageContainer to timeView, fl2 to valueView,
   * playerIcon to footerView. The two ImageViews and four TextViews share types, so swapped
   * arguments would still compile.
   */
  public RecordItemBinding(@NonNull ConstraintLayout rootView,
                           @Nullable ImageView fl,
                           @Nullable ImageView view,
                           @Nullable TextView textView,
                           @Nullable TextView imageView,
                           @Nullable TextView messageContainer,
                           @Nullable TextView fl2,
                           @Nullable View playerIcon) {
    this.rootView = rootView;
    this.iconView = fl;
    this.avatarView=view;
    this.titleView=textView;
    this.subtitleView=imageView;
    this.timeView=messageContainer;
    this.valueView=fl2;
    this.footerView=playerIcon;
  }
  @Override
  public View getRoot() {
    return rootView;
  }
}

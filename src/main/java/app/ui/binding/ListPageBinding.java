/*
 * Groups the twelve views of one list page as final fields filled by one constructor: the root
 * layout, a user-info row, images, a progress bar, a RecyclerView and several texts. Screen code
 * then reads each view directly. No lookup or check happens here, so whatever the caller passes,
 * null included, is stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

public final class ListPageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout ctlUserInfo;

  public final TextView countText;

  public final View dividerView;

  public final ImageView ivExitRoom;

  public final ImageView ivUserAvatar;

  public final ImageView imageTwo;

  public final ProgressBar progressBar;

  public final RecyclerView rvOnlineMember;

  public final TextView textOne;

  public final MarqueeTextView tvUserId;

  public final MarqueeTextView tvNickname;

  /**
   * Twelve views are passed in an order unlike the fields. ivExitRoom, imageTwo and ivUserAvatar share
   * a type, as do tvNickname and tvUserId, so a positional mix-up compiles.
   */
  public ListPageBinding(ConstraintLayout rootView, LinearLayout ctlUserInfo,
      ImageView ivExitRoom, ProgressBar progressBar, TextView textOne,
      ImageView imageTwo, ImageView ivUserAvatar, View dividerView,
      RecyclerView rvOnlineMember, MarqueeTextView tvNickname,
      TextView countText, MarqueeTextView tvUserId) {
    // Each final field is assigned exactly once here, so the binding cannot be pointed at other
    // views after construction.
    this.rootView = rootView;
    this.ctlUserInfo = ctlUserInfo;
    this.ivExitRoom = ivExitRoom;
    this.progressBar = progressBar;
    this.textOne = textOne;
    this.imageTwo = imageTwo;
    this.ivUserAvatar = ivUserAvatar;
    this.dividerView = dividerView;
    this.rvOnlineMember = rvOnlineMember;
    this.tvNickname = tvNickname;
    this.countText = countText;
    this.tvUserId = tvUserId;
  }

  /**
   * Returns rootView, not the nested ctlUserInfo LinearLayout.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}

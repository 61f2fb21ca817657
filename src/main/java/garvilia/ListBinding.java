/*
 * Groups the views of a LinearLayout: a rounded cover image, two text lines and a divider, plus
 * four nested binding objects for sections whose views are reached through those objects. The
 * constructor only stores what it is given, so the caller must have located every view first.
 * getRoot hands back the LinearLayout.
 */
package garvilia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.RoundImageView;

import app.ui.binding.AvatarGridBinding;
import app.ui.binding.RoomAvatarHolder;
import app.ui.binding.ImageCardBinding;
import app.ui.binding.ImageGridBinding;

public final class ListBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final RoundImageView coverImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final View divider;

  /**
   * The next four fields hold binding objects, not views; their roots and children come from those
   * objects themselves.
   */
  public final ImageGridBinding headerView;

  public final ImageCardBinding monthRank;

  public final AvatarGridBinding listView;

  public final RoomAvatarHolder footerView;

  public ListBinding(LinearLayout rootView, RoundImageView coverImage,
      TextView titleText, TextView subtitleText, View divider,
      ImageGridBinding headerView, ImageCardBinding monthRank,
      AvatarGridBinding listView, RoomAvatarHolder footerView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.headerView = headerView;
    this.monthRank = monthRank;
    this.listView = listView;
    this.footerView = footerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}

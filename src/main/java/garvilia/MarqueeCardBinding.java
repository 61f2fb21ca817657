/*
 * Holds the views of a card: a ConstraintLayout root, an ImageView ivMountPic, a MarqueeTextView
 * tvMountName and a TextView tvSort. The constructor stores them in that order into final fields,
 * and getRoot returns the root for display or attachment.
 */
package garvilia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

public final class MarqueeCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivMountPic;

  public final MarqueeTextView tvMountName;

  public final TextView tvSort;

  public MarqueeCardBinding(ConstraintLayout rootView, ImageView ivMountPic,
      MarqueeTextView tvMountName, TextView tvSort) {
    this.rootView = rootView;
    this.ivMountPic = ivMountPic;
    this.tvMountName = tvMountName;
    this.tvSort = tvSort;
  }

  // Root view of the layout.
  @Override
  public final View getRoot() {
    return rootView;
  }
}

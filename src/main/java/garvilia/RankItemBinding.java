/*
 * Holds the views of one item in final fields: a ConstraintLayout root, an ImageView ivIcon, a
 * TextView number, and two MarqueeTextViews, title1 and title5.
 */
package garvilia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

public final class RankItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivIcon;

  public final TextView number;

  public final MarqueeTextView title1;

  public final MarqueeTextView title5;

  /**
   * rootView is the third parameter, after ivIcon and number, so argument order differs from field
   * order. Passing the root first does not compile, since a ConstraintLayout is not an ImageView.
   */
  public RankItemBinding(ImageView ivIcon, TextView number, ConstraintLayout rootView,
      MarqueeTextView title1, MarqueeTextView title5) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.number = number;
    this.title1 = title1;
    this.title5 = title5;
  }

  // Root view of the layout.
  @Override
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Keeps final references to a ConstraintLayout root, an ImageView ivIcon, a MarqueeTextView title1
 * and a TextView title5, set once by the constructor in field order; getRoot returns the root so
 * the item's whole view tree can be attached.
 */
package garvilia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;

public final class MarqueeItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivIcon;

  public final MarqueeTextView title1;

  public final TextView title5;

  public MarqueeItemBinding(ConstraintLayout rootView, ImageView ivIcon,
      MarqueeTextView title1, TextView title5) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.title1 = title1;
    this.title5 = title5;
  }

  // Root view of the layout.
  @Override
  public final View getRoot() {
    return rootView;
  }
}

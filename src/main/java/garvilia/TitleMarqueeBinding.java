package garvilia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MarqueeTextView;

import sayjadthmer.sagnbrlamer_2;

/**
 * All fields are final and assigned once in the constructor.
 */
public final class TitleMarqueeBinding implements sagnbrlamer_2 {
  public final ConstraintLayout rootView;

  public final ImageView ivIcon;

  public final MarqueeTextView title1;

  public final TextView title5;

  /**
   * Arguments follow field order and are stored as given, with no null checks.
   */
  public TitleMarqueeBinding(ConstraintLayout rootView, ImageView ivIcon,
      MarqueeTextView title1, TextView title5) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.title1 = title1;
    this.title5 = title5;
  }

  // Root view of the layout.
  @Override
  public final View saveibgomer() {
    return rootView;
  }
}

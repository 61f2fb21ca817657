/*
 * Bundles references to the views of one layout under a ConstraintLayout root: two ImageViews, two
 * RadioGroups, a RecyclerView, three title labels and a nested UserProfileBinding, each stored
 * once in a final field. userProfile is a binding object rather than a View, so its views are
 * reached through its own fields.
 */
package garvilia;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import profilebinding.UserProfileBinding;

import com.base.common.widget.MarqueeTextView;

public final class FilterListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivIcon;

  public final ImageView ivIcon2;

  public final RadioGroup radioGroup;

  public final RadioGroup radioGroup2;

  public final RecyclerView recyclerView;

  /**
   * title5 and title6 are typed as MarqueeTextView while title7 is a plain TextView, so each
   * constructor position accepts only its own type.
   */
  public final MarqueeTextView title5;

  public final MarqueeTextView title6;

  public final TextView title7;

  public final UserProfileBinding userProfile;

  /**
   * Parameter order matches field order, with userProfile last; every value is stored exactly as
   * passed.
   */
  public FilterListBinding(ConstraintLayout rootView, ImageView ivIcon,
      ImageView ivIcon2, RadioGroup radioGroup, RadioGroup radioGroup2,
      RecyclerView recyclerView, MarqueeTextView title5,
      MarqueeTextView title6, TextView title7,
      UserProfileBinding userProfile) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIcon2 = ivIcon2;
    this.radioGroup = radioGroup;
    this.radioGroup2 = radioGroup2;
    this.recyclerView = recyclerView;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
    this.userProfile = userProfile;
  }

  // Root view of the layout.
  @Override
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Binds one of two user-info layouts in a single class, chosen by which constructor is called. The
 * first fills root, a nested user-info binding and eleven text and plain views. The second fills
 * rootView, two icons, two marquee texts, a count and a divider. Each constructor sets the other
 * group's fields to null, and both set root.
 */
package app.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import valretec.ItemChatUserInfoBinding;

import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.MarqueeTextView;
/** ViewBinding for user info layout. */
public final class UserInfoBinding implements ViewBinding {

  /**
   * Non-null after either constructor, so getRoot works for both layouts.
   */
  public final ConstraintLayout root;

  /**
   * A nested binding, not a View, and null when the seven-argument constructor was used.
   */
  public final ItemChatUserInfoBinding userInfo;

  public final View headerView;

  public final TextView nameText;

  public final TextView levelText;

  public final TextView ageText;

  public final TextView genderText;

  public final TextView cityText;

  public final TextView signatureText;

  public final TextView followText;

  public final TextView fansText;

  public final TextView likeText;

  public final View footerView;


  /**
   * Null unless the seven-argument constructor was used, and then the same object as root.
   */
  public final ConstraintLayout rootView;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final MarqueeTextView nickText;

  public final MarqueeTextView signText;

  public final TextView countText;

  public final View divider;
  /**
   * First layout: fills root through footerView, and the null assignments at its end clear the
   * second layout's fields.
   */
  public UserInfoBinding(
      ConstraintLayout root,
      ItemChatUserInfoBinding userInfo,
      View headerView,
      TextView nameText,
      TextView levelText,
      TextView ageText,
      TextView genderText,
      TextView cityText,
      TextView signatureText,
      TextView followText,
      TextView fansText,
      TextView likeText,
      View footerView) {
    this.root = root;
    this.userInfo = userInfo;
    this.headerView = headerView;
    this.nameText = nameText;
    this.levelText = levelText;
    this.ageText = ageText;
    this.genderText = genderText;
    this.cityText = cityText;
    this.signatureText = signatureText;
    this.followText = followText;
    this.fansText = fansText;
    this.likeText = likeText;
    this.footerView = footerView;
    // These seven fields belong to the second layout and stay null on this path.
    this.rootView = null;
    this.leftIcon = null;
    this.rightIcon = null;
    this.nickText = null;
    this.signText = null;
    this.countText = null;
    this.divider = null;
  }

  /**
   * Second layout: root takes the same object as rootView, and every first-layout field is set to
   * null.
   */
  public UserInfoBinding(ConstraintLayout rootView, ImageView leftIcon, ImageView rightIcon,
      MarqueeTextView nickText, MarqueeTextView signText, TextView countText, View divider) {
    this.root = rootView;
    // The first layout's twelve fields are null from here on, so code on this path must not read
    // them.
    this.userInfo = null;
    this.headerView = null;
    this.nameText = null;
    this.levelText = null;
    this.ageText = null;
    this.genderText = null;
    this.cityText = null;
    this.signatureText = null;
    this.followText = null;
    this.fansText = null;
    this.likeText = null;
    this.footerView = null;
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.nickText = nickText;
    this.signText = signText;
    this.countText = countText;
    this.divider = divider;
  }

  @Override
  public final View getRoot() {
    // Returns the same view whichever constructor ran, because both assign root.
    return root;
  }
}

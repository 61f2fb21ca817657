/*
 * Immutable holder for a ConstraintLayout row built from an included user-info binding, four
 * SwitchButtons and a spacer View. The constructor stores each argument as given, and getRoot
 * returns the layout. The nested binding's own views are reached through userInfo, not through
 * this class's root.
 */
package app.ui.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.SwitchButton;

import valretec.ItemChatUserInfoBinding;

/** ViewBinding for user info + 4 switches. */
public final class FourSwitchBinding implements ViewBinding {

  public final ConstraintLayout root;

  /**
   * userInfo is another binding, not a View, so it is never what getRoot returns.
   */
  public final ItemChatUserInfoBinding userInfo;

  /**
   * The four switches share one type, so only argument position tells them apart. Passing them in
   * the wrong order compiles without complaint.
   */
  public final SwitchButton switchFirst;

  public final SwitchButton switchSecond;

  public final SwitchButton switchThird;

  public final SwitchButton switchFourth;

  public final View spacer;

  public FourSwitchBinding(
      ConstraintLayout root,
      ItemChatUserInfoBinding userInfo,
      SwitchButton switchFirst,
      SwitchButton switchSecond,
      SwitchButton switchThird,
      SwitchButton switchFourth,
      View spacer) {
    this.root = root;
    this.userInfo = userInfo;
    this.switchFirst = switchFirst;
    this.switchSecond = switchSecond;
    this.switchThird = switchThird;
    this.switchFourth = switchFourth;
    this.spacer = spacer;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}

/*
 * Immutable holder for a ConstraintLayout item: an included user-info binding, three
 * SwitchButtons, a TextView and a divider View. The constructor stores each argument as given, and
 * getRoot returns the layout. The nested binding's views are reached through includedTitle.
 */
package app.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.SwitchButton;

import valretec.ItemChatUserInfoBinding;

/** ViewBinding for switch + user info + text item. */
public final class SwitchTextBinding implements ViewBinding {

  public final ConstraintLayout root;

  /**
   * includedTitle is a nested binding, not a View, and is never returned as root.
   */
  public final ItemChatUserInfoBinding includedTitle;

  /**
   * The three switches share one type, so only argument position tells them apart. A swapped order
   * compiles silently.
   */
  public final SwitchButton switchFirst;

  public final SwitchButton switchSecond;

  public final SwitchButton switchThird;

  public final TextView textView;

  /**
   * A plain View, stored as given with no type beyond View.
   */
  public final View divider;

  public SwitchTextBinding(
      ConstraintLayout root,
      ItemChatUserInfoBinding includedTitle,
      SwitchButton switchFirst,
      SwitchButton switchSecond,
      SwitchButton switchThird,
      TextView textView,
      View divider) {
    this.root = root;
    this.includedTitle = includedTitle;
    this.switchFirst = switchFirst;
    this.switchSecond = switchSecond;
    this.switchThird = switchThird;
    this.textView = textView;
    this.divider = divider;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}

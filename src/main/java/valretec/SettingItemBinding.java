/*
 * Holds the views of a ConstraintLayout-rooted layout, handed in whole by the caller, and getRoot
 * returns that root.
 */
package valretec;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.SwitchButton;

public final class SettingItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final FrameLayout backLayout;
  public final ImageView avatarView;
  public final SwitchButton switchButton;
  public final AppCompatTextView titleView;
  public final AppCompatTextView subtitleView;
  /**
   * nicknameView is a MarqueeTextView, while the title, subtitle and action views are
   * AppCompatTextViews and hintView is a plain TextView.
   */
  public final MarqueeTextView nicknameView;
  public final AppCompatTextView actionView;
  public final TextView hintView;

  /**
   * Each argument goes into the field of the same name with no null check.
   */
  public SettingItemBinding(ConstraintLayout rootView, FrameLayout backLayout, ImageView avatarView,
      SwitchButton switchButton, AppCompatTextView titleView, AppCompatTextView subtitleView,
      MarqueeTextView nicknameView, AppCompatTextView actionView, TextView hintView) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.avatarView = avatarView;
    this.switchButton = switchButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.nicknameView = nicknameView;
    this.actionView = actionView;
    this.hintView = hintView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

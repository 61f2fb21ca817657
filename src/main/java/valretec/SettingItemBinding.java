package valretec;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.SwitchButton;

/**
 * Holds one settings row's views. Every field is final and is set only once, by the constructor.
 */
public final class SettingItemBinding implements sayjadthmer.sagnbrlamer_2 {
  public final ConstraintLayout rootView;
  public final FrameLayout iconContainer;
  public final ImageView ivIcon;
  public final SwitchButton switchButton;
  public final AppCompatTextView tvTitle;
  public final AppCompatTextView tvDesc;
  public final MarqueeTextView tvLanguage;
  public final AppCompatTextView tvState;
  public final TextView tvVersion;

  /**
   * Stores the arguments as given without null checks, so a null argument stays null in its field
   * and callers must allow for that.
   */
  public SettingItemBinding(ConstraintLayout rootView, FrameLayout iconContainer, ImageView ivIcon,
      SwitchButton switchButton, AppCompatTextView tvTitle, AppCompatTextView tvDesc,
      MarqueeTextView tvLanguage, AppCompatTextView tvState, TextView tvVersion) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.ivIcon = ivIcon;
    this.switchButton = switchButton;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.tvLanguage = tvLanguage;
    this.tvState = tvState;
    this.tvVersion = tvVersion;
  }

  @Override
  public View saveibgomer() {
    return getRoot();
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

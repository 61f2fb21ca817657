package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.model.room.widgets.SendLuckyBagPanelLayout;

/**
 * The root is a SendLuckyBagPanelLayout, and getRoot returns it as that view.
 */
public final class LuckyBagPanelBinding implements ViewBinding {
  public final SendLuckyBagPanelLayout rootView;

  public final FrameLayout contentLayout;

  public final TextView countText;

  public final ImageView viewBg;

  public final ImageView ivLuckyBagPalaceBag;

  public final ImageView iconThree;

  public final ImageView ivLuckyBagRules;

  /**
   * Icons one to three come first and viewBg last. All four are ImageViews, so a swapped order
   * compiles silently.
   */
  public LuckyBagPanelBinding(SendLuckyBagPanelLayout rootView,
      ImageView ivLuckyBagPalaceBag, ImageView ivLuckyBagRules, ImageView iconThree,
      FrameLayout contentLayout, TextView countText,
      ImageView viewBg) {
    this.rootView = rootView;
    this.ivLuckyBagPalaceBag = ivLuckyBagPalaceBag;
    this.ivLuckyBagRules = ivLuckyBagRules;
    this.iconThree = iconThree;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.viewBg = viewBg;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

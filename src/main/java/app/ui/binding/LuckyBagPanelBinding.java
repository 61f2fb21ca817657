package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.model.room.widgets.SendLuckyBagPanelLayout;

/**
 * The root is a SendLuckyBagPanelLayout, and saveibgomer returns it as that view.
 */
public final class LuckyBagPanelBinding implements sayjadthmer.sagnbrlamer_2 {
  public final SendLuckyBagPanelLayout rootView;

  public final FrameLayout contentLayout;

  public final TextView countText;

  public final ImageView iconFour;

  public final ImageView iconOne;

  public final ImageView iconThree;

  public final ImageView iconTwo;

  /**
   * Icons one to three come first and iconFour last. All four are ImageViews, so a swapped order
   * compiles silently.
   */
  public LuckyBagPanelBinding(SendLuckyBagPanelLayout rootView,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree,
      FrameLayout contentLayout, TextView countText,
      ImageView iconFour) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.iconFour = iconFour;
  }

  @Override
  public final View saveibgomer() {
    return rootView;
  }
}

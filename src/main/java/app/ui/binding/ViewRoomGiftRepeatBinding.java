/*
 * Inflates the repeated-gift layout and binds it. inflate checks fourteen child ids in a fixed
 * order and throws on the first absent one, with that id's resource name. Otherwise it hands nine
 * of the found views and the root to the constructor. The constructor does no lookup, so code that
 * builds the binding directly must supply every view itself. getRoot returns the LinearLayout
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.GradientTextView;
import com.base.common.widget.MarqueeTextView;
import com.base.common.widget.NumberIconTextView;
import com.cheers.samer.R;
import views.ViewFinder;

public final class ViewRoomGiftRepeatBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView avatarView;

  public final ImageView backgroundView;

  public final GradientTextView countText;

  public final ImageView iconView;

  public final MarqueeTextView nameText;

  public final TextView nicknameText;

  public final LinearLayout rewardLayout;

  public final NumberIconTextView rewardTypeText;

  public final MarqueeTextView weekStarText;

  /**
   * The constructor takes the nine kept views. Three are ImageViews and two are MarqueeTextViews,
   * so swapped arguments of those types compile.
   */
  public ViewRoomGiftRepeatBinding(LinearLayout rootView, ImageView avatarView,
      ImageView backgroundView, ImageView iconView,
      LinearLayout rewardLayout, GradientTextView countText,
      MarqueeTextView nameText, TextView nicknameText,
      MarqueeTextView weekStarText, NumberIconTextView rewardTypeText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.backgroundView = backgroundView;
    this.iconView = iconView;
    this.rewardLayout = rewardLayout;
    this.countText = countText;
    this.nameText = nameText;
    this.nicknameText = nicknameText;
    this.weekStarText = weekStarText;
    this.rewardTypeText = rewardTypeText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewRoomGiftRepeatBinding inflate(LayoutInflater inflater) {
    // With no parent given to the inflater, the root's layout parameters from the XML are not
    // applied and the root is attached nowhere. The caller must add it to a container.
    View rootView = inflater.inflate(R.layout.view_room_gift_repeat, null, false);
    int id;
    // Some views are only checked for presence and are not kept in the binding.
    missingId: {
      // The barrier and the two ConstraintLayouts after it are presence-only checks. Removing one
      // from the layout still throws here, even though no field uses it.
      id = R.id.barGiftViewRepeat;
      Barrier barGiftViewRepeat = (Barrier) ViewFinder.findChildView(id, rootView);
      if (barGiftViewRepeat == null) {
        break missingId;
      }

      id = R.id.clGiftNumber;
      ConstraintLayout clGiftNumber = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (clGiftNumber == null) {
        break missingId;
      }

      id = R.id.clGiftViewRepeat;
      ConstraintLayout clGiftViewRepeat = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (clGiftViewRepeat == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView avatarView = (ImageView) ViewFinder.findChildView(id, rootView);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView backgroundView = (ImageView) ViewFinder.findChildView(id, rootView);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.ivGiftViewRepeatIcon;
      ImageView iconView = (ImageView) ViewFinder.findChildView(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      // ivGoldIcon and the ivNumberIcon after it are likewise presence-only checks.
      id = R.id.ivGoldIcon;
      ImageView ivGoldIcon = (ImageView) ViewFinder.findChildView(id, rootView);
      if (ivGoldIcon == null) {
        break missingId;
      }

      id = R.id.ivNumberIcon;
      ImageView ivNumberIcon = (ImageView) ViewFinder.findChildView(id, rootView);
      if (ivNumberIcon == null) {
        break missingId;
      }

      // rewardLayout is kept. A missing llReward throws here before any later id is tried.
      id = R.id.llReward;
      LinearLayout rewardLayout = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.tvGiftViewRepeatCount;
      GradientTextView countText = (GradientTextView) ViewFinder.findChildView(id, rootView);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tvGiftViewRepeatName;
      MarqueeTextView nameText = (MarqueeTextView) ViewFinder.findChildView(id, rootView);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvGiftViewRepeatNickname;
      TextView nicknameText = (TextView) ViewFinder.findChildView(id, rootView);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tvGiftWeekStar;
      MarqueeTextView weekStarText = (MarqueeTextView) ViewFinder.findChildView(id, rootView);
      if (weekStarText == null) {
        break missingId;
      }

      id = R.id.tvRewardType;
      NumberIconTextView rewardTypeText = (NumberIconTextView) ViewFinder.findChildView(id, rootView);
      if (rewardTypeText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The root must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ViewRoomGiftRepeatBinding((LinearLayout) rootView, avatarView, backgroundView,
          iconView, rewardLayout, countText, nameText, nicknameText, weekStarText, rewardTypeText);
    }
    // id still holds the last id tried, which is the one that came back null. For example, if
    // tvGiftWeekStar is absent, the message names that resource and tvRewardType is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

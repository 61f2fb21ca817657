/*
 * Binds nine children of the gift_anim_item layout (image, text, frame and NumberIconTextView
 * views) to final fields alongside the ConstraintLayout root. inflate creates the tree with no
 * parent and immediately calls bind. bind checks the children in a fixed order, from avatarImage
 * through weekStarText, and reaches the private constructor only if none is null. The first absent
 * child ends the lookups and is reported by resource name in a NullPointerException, so one
 * failure never yields a partly filled binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.NumberIconTextView;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.gift_anim_item: the root and the views its screen reads, each looked up
 * by the id of the same name.
 */
public final class GiftAnimItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView giftLevelImage;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final NumberIconTextView rewardIcon;

  @NonNull
  public final FrameLayout rewardLayout;

  @NonNull
  public final TextView targetsText;

  @NonNull
  public final TextView weekStarText;

  private GiftAnimItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage,
      @NonNull TextView countText,
      @NonNull ImageView giftLevelImage,
      @NonNull ImageView iconView,
      @NonNull TextView nicknameText,
      @NonNull NumberIconTextView rewardIcon,
      @NonNull FrameLayout rewardLayout,
      @NonNull TextView targetsText,
      @NonNull TextView weekStarText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.countText = countText;
    this.giftLevelImage = giftLevelImage;
    this.iconView = iconView;
    this.nicknameText = nicknameText;
    this.rewardIcon = rewardIcon;
    this.rewardLayout = rewardLayout;
    this.targetsText = targetsText;
    this.weekStarText = weekStarText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftAnimItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes do not become LayoutParams here. A
    // binding made this way stays detached until a caller adds getRoot() to a container.
    return bind(inflater.inflate(R.layout.gift_anim_item, null, false));
  }

  @NonNull
  public static GiftAnimItemBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so a break leaves it on the child that failed. With nine
    // steps, a missing targetsText means the first seven were found and weekStarText is never
    // checked.
    int id;
    missingId: {
      id = R.id.avatarImage;
      ImageView avatarImage = ViewFinder.findChildViewById(id, rootView);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewFinder.findChildViewById(id, rootView);
      if (countText == null) {
        break missingId;
      }

      id = R.id.giftLevelImage;
      ImageView giftLevelImage = ViewFinder.findChildViewById(id, rootView);
      if (giftLevelImage == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewFinder.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TextView nicknameText = ViewFinder.findChildViewById(id, rootView);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.rewardIcon;
      NumberIconTextView rewardIcon = ViewFinder.findChildViewById(id, rootView);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.rewardLayout;
      FrameLayout rewardLayout = ViewFinder.findChildViewById(id, rootView);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.targetsText;
      TextView targetsText = ViewFinder.findChildViewById(id, rootView);
      if (targetsText == null) {
        break missingId;
      }

      id = R.id.weekStarText;
      TextView weekStarText = ViewFinder.findChildViewById(id, rootView);
      if (weekStarText == null) {
        break missingId;
      }
      // All nine children are non-null at this point, matching the @NonNull fields. The root cast
      // still throws ClassCastException if the layout root is some other type.
      return new GiftAnimItemBinding((ConstraintLayout) rootView, avatarImage, countText,
          giftLevelImage, iconView, nicknameText, rewardIcon, rewardLayout, targetsText,
          weekStarText);
    }
    // The message takes the form package:id/entry, e.g. ending in id/rewardLayout when that child
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

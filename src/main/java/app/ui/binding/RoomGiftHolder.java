package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


/**
 * The five gift icons are separate fields, not an array. Code that updates them must name each
 * one, and adding a sixth needs a new field and parameter.
 */
public final class RoomGiftHolder implements sayjadthmer.sagnbrlamer_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView giftIcon1;

  @NonNull
  public final ImageView giftIcon2;

  @NonNull
  public final ImageView giftIcon3;

  @NonNull
  public final ImageView giftIcon4;

  @NonNull
  public final ImageView giftIcon5;

  @NonNull
  public final LinearLayout iconRow;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View bottomDivider;

  public RoomGiftHolder(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView giftIcon1,
      @NonNull ImageView giftIcon2, @NonNull ImageView giftIcon3, @NonNull ImageView giftIcon4,
      @NonNull ImageView giftIcon5, @NonNull LinearLayout iconRow, @NonNull ImageView badgeIcon,
      @NonNull View dividerView, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.giftIcon1 = giftIcon1;
    this.giftIcon2 = giftIcon2;
    this.giftIcon3 = giftIcon3;
    this.giftIcon4 = giftIcon4;
    this.giftIcon5 = giftIcon5;
    this.iconRow = iconRow;
    this.badgeIcon = badgeIcon;
    this.dividerView = dividerView;
    this.bottomDivider = bottomDivider;
  }

  @Override
  public View saveibgomer() {
    return getRoot();
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

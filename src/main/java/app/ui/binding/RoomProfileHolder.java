/*
 * Holds views under a ConstraintLayout root: four ImageViews, a LinearLayout row and three
 * TextViews. The constructor stores each one in its same-named field. getRoot returns the root, so
 * the others are reached through the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class RoomProfileHolder implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView hot;

  @NonNull
  public final ImageView frameIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final TextView announcement;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView signText;

  /**
   * avatar, hot, frameIcon and badgeIcon form a run of four ImageViews, and announcement, idText
   * and signText a run of three TextViews, so arguments swapped within either run compile without
   * error.
   */
  public RoomProfileHolder(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView hot, @NonNull ImageView frameIcon, @NonNull ImageView badgeIcon,
      @NonNull LinearLayout infoRow, @NonNull TextView announcement, @NonNull TextView idText,
      @NonNull TextView signText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.hot = hot;
    this.frameIcon = frameIcon;
    this.badgeIcon = badgeIcon;
    this.infoRow = infoRow;
    this.announcement = announcement;
    this.idText = idText;
    this.signText = signText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

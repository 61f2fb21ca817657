package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


/**
 * Fields are final and assigned once.
 */
public final class RoomProfileHolder implements sayjadthmer.sagnbrlamer_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivRegion;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView signText;

  /**
   * The four ImageViews and the three TextViews share types. A swapped argument compiles and shows
   * its content in the wrong slot. Keep the call site in this exact order.
   */
  public RoomProfileHolder(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivHot, @NonNull ImageView ivRegion, @NonNull ImageView badgeIcon,
      @NonNull LinearLayout infoRow, @NonNull TextView nameText, @NonNull TextView idText,
      @NonNull TextView signText) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivHot = ivHot;
    this.ivRegion = ivRegion;
    this.badgeIcon = badgeIcon;
    this.infoRow = infoRow;
    this.nameText = nameText;
    this.idText = idText;
    this.signText = signText;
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

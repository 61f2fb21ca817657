/*
 * Groups the views of a user info block, a nested ConstraintLayout and six TextViews, under a
 * ConstraintLayout root; each is stored once and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class UserInfoBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout infoContainer;

  @NonNull public final TextView nicknameText;

  @NonNull public final TextView levelText;

  @NonNull public final TextView idText;

  @NonNull public final TextView descText;

  @NonNull public final TextView fansText;

  @NonNull public final TextView followText;

  /**
   * rootView and infoContainer are both ConstraintLayouts and the other six parameters are all
   * TextViews, so only argument position keeps, for instance, fansText and followText apart.
   */
  public UserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout infoContainer, @NonNull TextView nicknameText,
      @NonNull TextView levelText, @NonNull TextView idText, @NonNull TextView descText,
      @NonNull TextView fansText, @NonNull TextView followText) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.nicknameText = nicknameText;
    this.levelText = levelText;
    this.idText = idText;
    this.descText = descText;
    this.fansText = fansText;
    this.followText = followText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ProfileCardBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * Setting a ConstraintLayout Group's visibility applies to every view it references. This can
   * override visibility set on those views one by one.
   */
  @NonNull public final Group contentGroup;

  @NonNull public final ImageView iconTwo;

  @NonNull public final ImageView backImage;

  @NonNull public final ImageView avatarImage;

  @NonNull public final ImageView frameImage;

  @NonNull public final ImageView iconOne;

  @NonNull public final ImageView iconThree;

  @NonNull public final ImageView iconFour;

  @NonNull public final ProgressBar loadingBar;

  @NonNull public final RecyclerView gridList;

  @NonNull public final RecyclerView tagList;

  @NonNull public final TextView nameText;

  @NonNull public final TextView subtitleText;

  @NonNull public final ImageView badgeImage;

  @NonNull public final TextView statusText;

  @NonNull public final TextView descText;

  /**
   * Many parameters share a type: iconOne to iconFour plus the back, avatar, frame and badge
   * images, and the two RecyclerViews. The icons arrive as two, back, avatar, frame, one, three,
   * four rather than in numeric order, so check each argument against its name.
   */
  public ProfileCardBinding(@NonNull ConstraintLayout rootView, @NonNull Group contentGroup,
      @NonNull ImageView iconTwo, @NonNull ImageView backImage, @NonNull ImageView avatarImage,
      @NonNull ImageView frameImage, @NonNull ImageView iconOne, @NonNull ImageView iconThree,
      @NonNull ImageView iconFour, @NonNull ProgressBar loadingBar,
      @NonNull RecyclerView gridList, @NonNull RecyclerView tagList, @NonNull TextView nameText,
      @NonNull TextView subtitleText, @NonNull ImageView badgeImage, @NonNull TextView statusText,
      @NonNull TextView descText) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.iconTwo = iconTwo;
    this.backImage = backImage;
    this.avatarImage = avatarImage;
    this.frameImage = frameImage;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.loadingBar = loadingBar;
    this.gridList = gridList;
    this.tagList = tagList;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
    this.statusText = statusText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

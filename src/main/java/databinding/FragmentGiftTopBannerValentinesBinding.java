/*
 * Holds a ConstraintLayout root and eleven required children: two nested ConstraintLayouts, four
 * ImageViews, a ProgressBar and four TextViews. inflate parses the layout with no parent and
 * passes the root to bind, which locates each child by id in a fixed order. Only when the last
 * lookup succeeds does bind run the private constructor. The first null aborts with a
 * NullPointerException carrying that id's resource name, so callers never see a partially bound
 * instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_gift_top_banner_valentines: the root and the views its screen
 * reads, each looked up by the id of the same name.
 */
public final class FragmentGiftTopBannerValentinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProgressParent;

  @NonNull
  public final ConstraintLayout clValentinesLayout;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivClickCloseView;

  @NonNull
  public final ImageView ivClickOpenLayout;

  @NonNull
  public final ImageView ivCloseViewBox;

  @NonNull
  public final ProgressBar progressBarCp;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvLevelProgress;

  @NonNull
  public final TextView tvNextLevel;

  /**
   * Private. The eleven arguments arrive in the same order bind looks them up, and are stored
   * unchanged.
   */
  private FragmentGiftTopBannerValentinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgressParent,
      @NonNull ConstraintLayout clValentinesLayout,
      @NonNull ImageView ivBox,
      @NonNull ImageView ivClickCloseView,
      @NonNull ImageView ivClickOpenLayout,
      @NonNull ImageView ivCloseViewBox,
      @NonNull ProgressBar progressBarCp,
      @NonNull TextView tvContent,
      @NonNull TextView tvCurrentLevel,
      @NonNull TextView tvLevelProgress,
      @NonNull TextView tvNextLevel) {
    this.rootView = rootView;
    this.clProgressParent = clProgressParent;
    this.clValentinesLayout = clValentinesLayout;
    this.ivBox = ivBox;
    this.ivClickCloseView = ivClickCloseView;
    this.ivClickOpenLayout = ivClickOpenLayout;
    this.ivCloseViewBox = ivCloseViewBox;
    this.progressBarCp = progressBarCp;
    this.tvContent = tvContent;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvLevelProgress = tvLevelProgress;
    this.tvNextLevel = tvNextLevel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftTopBannerValentinesBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_gift_top_banner_valentines, null, false));
  }

  @NonNull
  public static FragmentGiftTopBannerValentinesBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each break jumps straight to the resource-name lookup after it, skipping the
    // constructor call.
    missingId: {
      id = R.id.clProgressParent;
      // A nested ConstraintLayout is looked up like any other child. The root itself is never
      // passed to ViewFinder; it is only cast at the end.
      ConstraintLayout clProgressParent = ViewFinder.findChildViewById(id, rootView);
      if (clProgressParent == null) {
        break missingId;
      }

      id = R.id.clValentinesLayout;
      ConstraintLayout clValentinesLayout = ViewFinder.findChildViewById(id, rootView);
      if (clValentinesLayout == null) {
        break missingId;
      }

      id = R.id.ivBox;
      ImageView ivBox = ViewFinder.findChildViewById(id, rootView);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.ivClickCloseView;
      ImageView ivClickCloseView = ViewFinder.findChildViewById(id, rootView);
      if (ivClickCloseView == null) {
        break missingId;
      }

      id = R.id.ivClickOpenLayout;
      ImageView ivClickOpenLayout = ViewFinder.findChildViewById(id, rootView);
      if (ivClickOpenLayout == null) {
        break missingId;
      }

      id = R.id.ivCloseViewBox;
      ImageView ivCloseViewBox = ViewFinder.findChildViewById(id, rootView);
      if (ivCloseViewBox == null) {
        break missingId;
      }

      id = R.id.progressBarCp;
      // The ProgressBar is only found here; this class never sets its range or progress.
      ProgressBar progressBarCp = ViewFinder.findChildViewById(id, rootView);
      if (progressBarCp == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewFinder.findChildViewById(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCurrentLevel;
      TextView tvCurrentLevel = ViewFinder.findChildViewById(id, rootView);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tvLevelProgress;
      TextView tvLevelProgress = ViewFinder.findChildViewById(id, rootView);
      if (tvLevelProgress == null) {
        break missingId;
      }

      // Last of eleven lookups: a null here means the ten before it all succeeded, and id holds
      // R.id.tvNextLevel when the exception is built.
      id = R.id.tvNextLevel;
      TextView tvNextLevel = ViewFinder.findChildViewById(id, rootView);
      if (tvNextLevel == null) {
        break missingId;
      }
      // Casting the root assumes the layout's top element is a ConstraintLayout; otherwise
      // ClassCastException is thrown after all lookups.
      return new FragmentGiftTopBannerValentinesBinding((ConstraintLayout) rootView,
          clProgressParent, clValentinesLayout, ivBox, ivClickCloseView, ivClickOpenLayout,
          ivCloseViewBox, progressBarCp, tvContent, tvCurrentLevel, tvLevelProgress, tvNextLevel);
    }
    // For example, if only ivBox were absent, the break would come after two successful lookups
    // and the message would end with id/ivBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Serves several layouts through one class, holding a main ViewGroup and three generic view slots
 * whose meaning depends on layoutType. inflate builds the image viewer layout and files its
 * InterceptLayout root in tertiaryView with layoutType 4. bindAvatarName and bindTopAvatars check
 * an existing view tree and give types 8 and 7. Each factory looks up its required views in order
 * and throws NullPointerException naming the first one missing. getRoot switches on layoutType to
 * pick both the field and the cast, so each constructor's layoutType must match where it put the
 * root.
 */
package valretec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.base.common.widget.AutoHeightConstraintLayout;
import com.base.common.widget.GradientTextView;
import com.base.common.widget.MySvgaImageView;
import com.base.common.widget.textview.CircleImageView;
import com.cheers.samer.R;
import com.github.iielse.imageviewer.widgets.BackgroundView;
import com.github.iielse.imageviewer.widgets.InterceptLayout;
import views.ViewFinder;

public final class ImageViewerDialogBinding implements ViewBinding {
  // Tells which of the layouts sharing this class the binding was created for.
  public final int layoutType;
  public final ViewGroup mainLayout;
  public final View tertiaryView;
  public final View secondaryView;
  public final View primaryView;

  /**
   * Takes the root as a plain ViewGroup and a caller-chosen layoutType, unlike the four-argument
   * constructors, which fix the type themselves.
   */
  public ImageViewerDialogBinding(ViewGroup mainLayout, View tertiaryView, View primaryView, View secondaryView,
      int layoutType) {
    this.layoutType = layoutType;
    this.mainLayout = mainLayout;
    this.tertiaryView = tertiaryView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
  }

  public static ImageViewerDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The parent only supplies layout parameters for the root. With attachToRoot false the view
    // comes back unattached.
    View root = inflater.inflate(R.layout.fragment_image_viewer_dialog, parent, false);
    int id = R.id.background;
    // Uses the platform findViewById, which searches root and its descendants, instead of
    // ViewFinder as the bind methods do.
    BackgroundView background = (BackgroundView) root.findViewById(R.id.background);
    if (background != null) {
      id = R.id.overlayView;
      ConstraintLayout overlayView = (ConstraintLayout) root.findViewById(R.id.overlayView);
      if (overlayView != null) {
        id = R.id.viewer;
        ViewPager2 viewer = (ViewPager2) root.findViewById(R.id.viewer);
        if (viewer != null) {
          // Resolves to the layoutType 4 constructor. The InterceptLayout root goes to
          // tertiaryView and overlayView goes to mainLayout, which is why getRoot reads
          // tertiaryView for type 4.
          return new ImageViewerDialogBinding((InterceptLayout) root, background, overlayView, viewer);
        }
      }
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ImageViewerDialogBinding bindAvatarName(View rootView) {
    int id = R.id.ivAvatar;
    ImageView ivAvatar = (ImageView) ViewFinder.findViewByIdRecursive(R.id.ivAvatar, rootView);
    if (ivAvatar != null) {
      id = R.id.svga;
      MySvgaImageView svga = (MySvgaImageView) ViewFinder.findViewByIdRecursive(R.id.svga, rootView);
      if (svga != null) {
        id = R.id.tvName;
        GradientTextView tvName = (GradientTextView) ViewFinder.findViewByIdRecursive(R.id.tvName, rootView);
        if (tvName != null) {
          // Resolves to the MySvgaImageView constructor, giving layoutType 8, which getRoot
          // handles in its default branch.
          return new ImageViewerDialogBinding((ConstraintLayout) rootView, ivAvatar, svga, tvName);
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ImageViewerDialogBinding bindTopAvatars(View rootView) {
    int id = R.id.avatarTop1;
    CircleImageView avatarTop1 = (CircleImageView) ViewFinder.findViewByIdRecursive(R.id.avatarTop1, rootView);
    if (avatarTop1 != null) {
      id = R.id.avatarTop2;
      CircleImageView avatarTop2 = (CircleImageView) ViewFinder.findViewByIdRecursive(R.id.avatarTop2, rootView);
      if (avatarTop2 != null) {
        id = R.id.avatarTop3;
        CircleImageView avatarTop3 = (CircleImageView) ViewFinder.findViewByIdRecursive(R.id.avatarTop3, rootView);
        if (avatarTop3 != null) {
          // The three avatars are kept in the generic view slots, and getRoot's case 7 returns the
          // root as a ConstraintLayout.
          return new ImageViewerDialogBinding((ConstraintLayout) rootView, avatarTop1, avatarTop2, avatarTop3, 7);
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    // For a type 4 binding from inflate this returns the InterceptLayout in tertiaryView, not
    // mainLayout, which there holds overlayView. Types 3 and 6 expect a LinearLayout and type 5 an
    // AutoHeightConstraintLayout, so a mismatched root throws ClassCastException.
    switch (layoutType) {
      case 0: return (ConstraintLayout) mainLayout;
      case 1: return (ConstraintLayout) mainLayout;
      case 2: return (ConstraintLayout) mainLayout;
      case 3: return (LinearLayout) mainLayout;
      case 4: return (InterceptLayout) tertiaryView;
      case 5: return (AutoHeightConstraintLayout) mainLayout;
      case 6: return (LinearLayout) mainLayout;
      case 7: return (ConstraintLayout) mainLayout;
      default: return (ConstraintLayout) mainLayout;
    }
  }

  public ImageViewerDialogBinding(ConstraintLayout mainLayout, ImageView primaryView, TextView secondaryView,
      View tertiaryView, int layoutType) {
    // Stores a caller-chosen layoutType, by which getRoot then casts mainLayout.
    this.layoutType = layoutType;
    this.mainLayout = mainLayout;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  public ImageViewerDialogBinding(View tertiaryView, LinearLayout mainLayout, TextView secondaryView,
      TextView primaryView) {
    // Fixes layoutType at 3 so that getRoot casts mainLayout to LinearLayout.
    layoutType = 3;
    this.mainLayout = mainLayout;
    this.tertiaryView = tertiaryView;
    this.secondaryView = secondaryView;
    this.primaryView = primaryView;
  }

  public ImageViewerDialogBinding(InterceptLayout tertiaryView, BackgroundView primaryView,
      ConstraintLayout mainLayout, ViewPager2 secondaryView) {
    layoutType = 4;
    this.tertiaryView = tertiaryView;
    this.primaryView = primaryView;
    this.mainLayout = mainLayout;
    this.secondaryView = secondaryView;
  }

  public ImageViewerDialogBinding(ConstraintLayout mainLayout, ImageView primaryView, MySvgaImageView tertiaryView,
      GradientTextView secondaryView) {
    layoutType = 8;
    this.mainLayout = mainLayout;
    this.primaryView = primaryView;
    this.tertiaryView = tertiaryView;
    this.secondaryView = secondaryView;
  }
}

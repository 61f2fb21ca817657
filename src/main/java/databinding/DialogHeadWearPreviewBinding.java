/*
 * Turns an inflated dialog_head_wear_preview tree into one object that holds its ConstraintLayout
 * root and four child views: a BlurView, a ViewPager and two ImageViews. Callers either use
 * inflate, which builds the tree and passes it on, or call bind directly with a tree they already
 * have. bind finds each child, and the private constructor only runs once all four are found. So
 * every view field of a returned binding is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.cheers.samer.R;
import eightbitlab.com.blurview.BlurView;
import views.ViewFinder;

/**
 * View binding of R.layout.dialog_head_wear_preview: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class DialogHeadWearPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * Private, so bind is the only way in, and it calls this only after all four lookups returned
   * non-null.
   */
  private DialogHeadWearPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView,
      @NonNull ViewPager viewpager,
      @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.viewpager = viewpager;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeadWearPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no parent LayoutParams are created for the root, and the tree is not
    // attached anywhere; the caller places the root itself.
    return bind(inflater.inflate(R.layout.dialog_head_wear_preview, null, false));
  }

  @NonNull
  public static DialogHeadWearPreviewBinding bind(@NonNull View rootView) {
    // Each lookup sets id before it searches, so after a break id still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.blurView;
      BlurView blurView = (BlurView) ViewFinder.findChildViewById(id, rootView);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewFinder.findChildViewById(id, rootView);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewFinder.findChildViewById(id, rootView);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewFinder.findChildViewById(id, rootView);
      if (ivRight == null) {
        break missingId;
      }
      // Reached only when all four lookups found a view. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new DialogHeadWearPreviewBinding((ConstraintLayout) rootView, blurView, viewpager,
          ivLeft, ivRight);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

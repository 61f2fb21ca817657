/*
 * Binds an already inflated layout in one pass. bind looks up each required child in field order.
 * It either builds the binding or throws, naming the first id it could not find, and the binding
 * only stores the views it was given.
 */
package itembinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.MySvgaImageView;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of an included layout: the root and the views its screen reads, each looked up by
 * the id of the same name.
 */
public final class ItemHeadWearPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MySvgaImageView backgroundView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView pagerView;

  private ItemHeadWearPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MySvgaImageView backgroundView,
      @NonNull ImageView ivPreview,
      @NonNull TextView pagerView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.ivPreview = ivPreview;
    this.pagerView = pagerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadWearPreviewBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id whose lookup came
    // back null.
    int id;
    missingId: {
      id = R.id.backgroundView;
      MySvgaImageView backgroundView = ViewFinder.findChildViewById(id, rootView);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewFinder.findChildViewById(id, rootView);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.pagerView;
      TextView pagerView = ViewFinder.findChildViewById(id, rootView);
      if (pagerView == null) {
        break missingId;
      }
      // Reached only when all three views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemHeadWearPreviewBinding((ConstraintLayout) rootView, backgroundView, ivPreview,
          pagerView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

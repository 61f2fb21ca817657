/*
 * Wraps an inflated head-wear wall item: bind looks up its picture, name and sort texts by id in
 * turn, and builds the binding from the root and all three, or throws naming the first id not
 * found.
 */
package garvilia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of an included layout: the root and the views its screen reads, each looked up by
 * the id of the same name.
 */
public final class ItemWallHeadWearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeadWearPic;

  @NonNull
  public final TextView tvHeadWearName;

  @NonNull
  public final TextView tvSort;

  private ItemWallHeadWearBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeadWearPic,
      @NonNull TextView tvHeadWearName,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.ivHeadWearPic = ivHeadWearPic;
    this.tvHeadWearName = tvHeadWearName;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallHeadWearBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it names the view that failed; with
    // ivHeadWearPic present and tvHeadWearName missing, the message names tvHeadWearName and
    // tvSort is never looked up.
    int id;
    missingId: {
      id = R.id.ivHeadWearPic;
      ImageView ivHeadWearPic = ViewFinder.findChildViewById(id, rootView);
      if (ivHeadWearPic == null) {
        break missingId;
      }

      id = R.id.tvHeadWearName;
      TextView tvHeadWearName = ViewFinder.findChildViewById(id, rootView);
      if (tvHeadWearName == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewFinder.findChildViewById(id, rootView);
      if (tvSort == null) {
        break missingId;
      }
      // Reached only when all three lookups returned non-null views; the cast needs the root to be
      // a ConstraintLayout.
      return new ItemWallHeadWearBinding((ConstraintLayout) rootView, ivHeadWearPic, tvHeadWearName,
          tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

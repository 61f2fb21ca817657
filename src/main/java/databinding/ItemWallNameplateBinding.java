/*
 * Binds an already inflated nameplate item with a ConstraintLayout root, holding one image and two
 * text children found by id. bind is the only way to build it. The lookups run in a fixed order
 * and stop at the first child that is absent, which is then reported by name in a
 * NullPointerException.
 */
package databinding;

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
public final class ItemWallNameplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNameplatePic;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvSort;

  private ItemWallNameplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNameplatePic,
      @NonNull TextView tvMedalName,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.ivNameplatePic = ivNameplatePic;
    this.tvMedalName = tvMedalName;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallNameplateBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress; the error path reads it to name the missing view.
    int id;
    missingId: {
      id = R.id.ivNameplatePic;
      ImageView ivNameplatePic = ViewFinder.findChildViewById(id, rootView);
      if (ivNameplatePic == null) {
        // A null here means no view with this id sits under the root, so the remaining lookups are
        // skipped.
        break missingId;
      }

      id = R.id.tvMedalName;
      TextView tvMedalName = ViewFinder.findChildViewById(id, rootView);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewFinder.findChildViewById(id, rootView);
      if (tvSort == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new ItemWallNameplateBinding((ConstraintLayout) rootView, ivNameplatePic, tvMedalName,
          tvSort);
    }
    // Reached only through a break, with id naming the first child found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps the root ConstraintLayout of fragment_user_bag_palace with eleven child views: a
 * RecyclerView, a plain View, four image views and five text views. inflate builds the tree with
 * no parent and hands it to bind. bind looks the ids up from one array in order and throws naming
 * the first one missing; if none is, it casts each found view, by its array index, to the type of
 * its field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_user_bag_palace: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class FragmentUserBagPalaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull public final RecyclerView rvBagGoods;
  @NonNull public final View bagActions;
  @NonNull public final ImageView ivBagItemPreview;
  @NonNull public final ImageView ivBagCushion;
  @NonNull public final ImageView ivBagEmpty;
  @NonNull public final ImageView ivBagEmptyPreview;
  @NonNull public final TextView tvBagEmpty;
  @NonNull public final TextView tvBagItemName;
  @NonNull public final TextView tvBagItemExpiry;
  @NonNull public final TextView tvBagWear;
  @NonNull public final TextView tvBagSecondary;

  private FragmentUserBagPalaceBinding(@NonNull ConstraintLayout rootView, RecyclerView rvBagGoods,
      View bagActions, ImageView ivBagItemPreview, ImageView ivBagCushion, ImageView ivBagEmpty,
      ImageView ivBagEmptyPreview, TextView tvBagEmpty, TextView tvBagItemName,
      TextView tvBagItemExpiry, TextView tvBagWear, TextView tvBagSecondary) {
    this.rootView = rootView;
    this.rvBagGoods = rvBagGoods;
    this.bagActions = bagActions;
    this.ivBagItemPreview = ivBagItemPreview;
    this.ivBagCushion = ivBagCushion;
    this.ivBagEmpty = ivBagEmpty;
    this.ivBagEmptyPreview = ivBagEmptyPreview;
    this.tvBagEmpty = tvBagEmpty;
    this.tvBagItemName = tvBagItemName;
    this.tvBagItemExpiry = tvBagItemExpiry;
    this.tvBagWear = tvBagWear;
    this.tvBagSecondary = tvBagSecondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBagPalaceBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_user_bag_palace, null, false));
  }

  @NonNull
  public static FragmentUserBagPalaceBinding bind(@NonNull View rootView) {
    // Order matters: each index here must match the index that is cast and passed to the
    // constructor below. For example, ids[6] is R.id.tvBagEmpty and views[6] becomes tvBagEmpty;
    // adding a view means adding it to both places at the same index.
    int[] ids = {R.id.rvBagGoods, R.id.bagActions, R.id.ivBagItemPreview, R.id.ivBagCushion,
        R.id.ivBagEmpty, R.id.ivBagEmptyPreview, R.id.tvBagEmpty, R.id.tvBagItemName,
        R.id.tvBagItemExpiry, R.id.tvBagWear, R.id.tvBagSecondary};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewFinder.findChildViewById(ids[i], rootView);
      if (views[i] == null) {
        // If, say, ivBagCushion (index 3) is absent, indexes 0 to 2 were found, this throws with
        // its resource name, and indexes 4 to 10 are never looked up.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Each cast throws ClassCastException if the view under that id is not of the field's type.
    return new FragmentUserBagPalaceBinding((ConstraintLayout) rootView, (RecyclerView) views[0],
        views[1], (ImageView) views[2], (ImageView) views[3], (ImageView) views[4],
        (ImageView) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[8],
        (TextView) views[9], (TextView) views[10]);
  }
}

/*
 * Keeps the root ConstraintLayout of fragment_wall_user_info_gift with six views from it: a nested
 * ConstraintLayout, three image views, a RecyclerView and a text view. inflate builds the tree
 * with no parent and hands its root to bind. bind looks the views up by id in field order and
 * throws naming the first id it cannot find; only when all six are found does it cast the root and
 * build the binding.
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
 * View binding of R.layout.fragment_wall_user_info_gift: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentWallUserInfoGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first, so its absence is reported before any other.
   */
  @NonNull
  public final ConstraintLayout clUserInfoGiftSupporter;

  /**
   * The three image fields differ only by the suffix of their ids, Top1 to Top3, and are looked up
   * in that order.
   */
  @NonNull
  public final ImageView ivUserInfoGiftSupporterTop1;

  @NonNull
  public final ImageView ivUserInfoGiftSupporterTop2;

  @NonNull
  public final ImageView ivUserInfoGiftSupporterTop3;

  @NonNull
  public final RecyclerView rvUserInfoGift;

  @NonNull
  public final TextView tvUserInfoGiftNumber;

  private FragmentWallUserInfoGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserInfoGiftSupporter,
      @NonNull ImageView ivUserInfoGiftSupporterTop1,
      @NonNull ImageView ivUserInfoGiftSupporterTop2,
      @NonNull ImageView ivUserInfoGiftSupporterTop3,
      @NonNull RecyclerView rvUserInfoGift,
      @NonNull TextView tvUserInfoGiftNumber) {
    this.rootView = rootView;
    this.clUserInfoGiftSupporter = clUserInfoGiftSupporter;
    this.ivUserInfoGiftSupporterTop1 = ivUserInfoGiftSupporterTop1;
    this.ivUserInfoGiftSupporterTop2 = ivUserInfoGiftSupporterTop2;
    this.ivUserInfoGiftSupporterTop3 = ivUserInfoGiftSupporterTop3;
    this.rvUserInfoGift = rvUserInfoGift;
    this.tvUserInfoGiftNumber = tvUserInfoGiftNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallUserInfoGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root is not attached and takes no layout params from a
    // parent; the caller adds it to a container.
    return bind(inflater.inflate(R.layout.fragment_wall_user_info_gift, null, false));
  }

  @NonNull
  public static FragmentWallUserInfoGiftBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the code after the labelled block can name the id that
    // failed.
    int id;
    missingId: {
      id = R.id.clUserInfoGiftSupporter;
      ConstraintLayout clUserInfoGiftSupporter = ViewFinder.findChildViewById(id, rootView);
      if (clUserInfoGiftSupporter == null) {
        break missingId;
      }

      id = R.id.ivUserInfoGiftSupporterTop1;
      ImageView ivUserInfoGiftSupporterTop1 = ViewFinder.findChildViewById(id, rootView);
      if (ivUserInfoGiftSupporterTop1 == null) {
        break missingId;
      }

      id = R.id.ivUserInfoGiftSupporterTop2;
      ImageView ivUserInfoGiftSupporterTop2 = ViewFinder.findChildViewById(id, rootView);
      if (ivUserInfoGiftSupporterTop2 == null) {
        break missingId;
      }

      // If ivUserInfoGiftSupporterTop3 is absent, the first three lookups have passed and id is
      // R.id.ivUserInfoGiftSupporterTop3. rvUserInfoGift and tvUserInfoGiftNumber are then never
      // looked up.
      id = R.id.ivUserInfoGiftSupporterTop3;
      ImageView ivUserInfoGiftSupporterTop3 = ViewFinder.findChildViewById(id, rootView);
      if (ivUserInfoGiftSupporterTop3 == null) {
        break missingId;
      }

      id = R.id.rvUserInfoGift;
      RecyclerView rvUserInfoGift = ViewFinder.findChildViewById(id, rootView);
      if (rvUserInfoGift == null) {
        break missingId;
      }

      id = R.id.tvUserInfoGiftNumber;
      TextView tvUserInfoGiftNumber = ViewFinder.findChildViewById(id, rootView);
      if (tvUserInfoGiftNumber == null) {
        break missingId;
      }
      return new FragmentWallUserInfoGiftBinding((ConstraintLayout) rootView,
          clUserInfoGiftSupporter, ivUserInfoGiftSupporterTop1, ivUserInfoGiftSupporterTop2,
          ivUserInfoGiftSupporterTop3, rvUserInfoGift, tvUserInfoGiftNumber);
    }
    // Reached only through a break; a full match returns from inside the block and never gets
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

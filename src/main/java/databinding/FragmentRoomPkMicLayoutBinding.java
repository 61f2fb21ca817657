/*
 * Collects the root ConstraintLayout of R.layout.fragment_room_pk_mic_layout and fourteen required
 * children, among them two RoomPkTopThreeView camps, a PkProgressBarLayout, a StartPkView and
 * several TextViews. inflate creates the tree, adds it to a parent if asked, and calls bind. bind
 * looks up every id in field order and builds the binding only when all fourteen exist. Otherwise
 * it stops at the first gap and throws with that view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.base.common.widget.MySvgaImageView;
import com.cheers.samer.R;
import com.model.room.widgets.RoomPkTopThreeView;
import com.model.room.widgets.StartPkView;
import com.model.room.widgets.pkprogress.PkProgressBarLayout;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_room_pk_mic_layout: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentRoomPkMicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The camp views come blue then red, both here and in bind, whereas the title fields further
   * down come red then blue.
   */
  @NonNull
  public final RoomPkTopThreeView campViewBlue;

  @NonNull
  public final RoomPkTopThreeView campViewRed;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final PkProgressBarLayout pkProgressBarLayout;

  @NonNull
  public final MySvgaImageView svgaPkingBg;

  @NonNull
  public final TextView tvPkLookResult;

  @NonNull
  public final TextView tvRedCampTitle;

  @NonNull
  public final TextView tvBlueCampTitle;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivMicSeatBg;

  /**
   * Typed as StartPkView, not TextView.
   */
  @NonNull
  public final StartPkView tvStartPk;

  @NonNull
  public final TextView tvBigTime;

  @NonNull
  public final TextView pkStateTips;

  @NonNull
  public final TextView tvTimeDown;

  /**
   * Private, so instances come only from bind; the parameter order matches the field order and the
   * lookup order, and a reordering must change all three together.
   */
  private FragmentRoomPkMicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomPkTopThreeView campViewBlue,
      @NonNull RoomPkTopThreeView campViewRed,
      @NonNull LinearLayout llTime,
      @NonNull PkProgressBarLayout pkProgressBarLayout,
      @NonNull MySvgaImageView svgaPkingBg,
      @NonNull TextView tvPkLookResult,
      @NonNull TextView tvRedCampTitle,
      @NonNull TextView tvBlueCampTitle,
      @NonNull ConstraintLayout clTop,
      @NonNull ImageView ivMicSeatBg,
      @NonNull StartPkView tvStartPk,
      @NonNull TextView tvBigTime,
      @NonNull TextView pkStateTips,
      @NonNull TextView tvTimeDown) {
    this.rootView = rootView;
    this.campViewBlue = campViewBlue;
    this.campViewRed = campViewRed;
    this.llTime = llTime;
    this.pkProgressBarLayout = pkProgressBarLayout;
    this.svgaPkingBg = svgaPkingBg;
    this.tvPkLookResult = tvPkLookResult;
    this.tvRedCampTitle = tvRedCampTitle;
    this.tvBlueCampTitle = tvBlueCampTitle;
    this.clTop = clTop;
    this.ivMicSeatBg = ivMicSeatBg;
    this.tvStartPk = tvStartPk;
    this.tvBigTime = tvBigTime;
    this.pkStateTips = pkStateTips;
    this.tvTimeDown = tvTimeDown;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the constructor's ConstraintLayout, typed as View as ViewBinding requires.
    return rootView;
  }

  @NonNull
  public static FragmentRoomPkMicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent lets the inflater build layout params for that container, while attachToRoot
    // stays false. The add is done below only when attachToParent is true, and then parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_room_pk_mic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomPkMicLayoutBinding bind(@NonNull View rootView) {
    // id sits outside the labeled block so that it keeps the failing lookup's id once break leaves
    // the block.
    int id;
    missingId: {
      // Example: with tvStartPk absent, the ten lookups before it succeed, the eleventh breaks
      // with id set to R.id.tvStartPk, and tvBigTime, pkStateTips and tvTimeDown are never
      // searched.
      id = R.id.campViewBlue;
      RoomPkTopThreeView campViewBlue = ViewFinder.findChildViewById(id, rootView);
      if (campViewBlue == null) {
        break missingId;
      }

      id = R.id.campViewRed;
      RoomPkTopThreeView campViewRed = ViewFinder.findChildViewById(id, rootView);
      if (campViewRed == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewFinder.findChildViewById(id, rootView);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.pkProgressBarLayout;
      PkProgressBarLayout pkProgressBarLayout = ViewFinder.findChildViewById(id, rootView);
      if (pkProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.svgaPkingBg;
      MySvgaImageView svgaPkingBg = ViewFinder.findChildViewById(id, rootView);
      if (svgaPkingBg == null) {
        break missingId;
      }

      id = R.id.tvPkLookResult;
      TextView tvPkLookResult = ViewFinder.findChildViewById(id, rootView);
      if (tvPkLookResult == null) {
        break missingId;
      }

      id = R.id.tvRedCampTitle;
      TextView tvRedCampTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvRedCampTitle == null) {
        break missingId;
      }

      id = R.id.tvBlueCampTitle;
      TextView tvBlueCampTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvBlueCampTitle == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewFinder.findChildViewById(id, rootView);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivMicSeatBg;
      ImageView ivMicSeatBg = ViewFinder.findChildViewById(id, rootView);
      if (ivMicSeatBg == null) {
        break missingId;
      }

      id = R.id.tvStartPk;
      StartPkView tvStartPk = ViewFinder.findChildViewById(id, rootView);
      if (tvStartPk == null) {
        break missingId;
      }

      id = R.id.tvBigTime;
      TextView tvBigTime = ViewFinder.findChildViewById(id, rootView);
      if (tvBigTime == null) {
        break missingId;
      }

      id = R.id.pkStateTips;
      TextView pkStateTips = ViewFinder.findChildViewById(id, rootView);
      if (pkStateTips == null) {
        break missingId;
      }

      id = R.id.tvTimeDown;
      TextView tvTimeDown = ViewFinder.findChildViewById(id, rootView);
      if (tvTimeDown == null) {
        break missingId;
      }
      // Reached only when all fourteen lookups succeed; the root cast throws a ClassCastException
      // if the view passed in is not a ConstraintLayout.
      return new FragmentRoomPkMicLayoutBinding((ConstraintLayout) rootView, campViewBlue,
          campViewRed, llTime, pkProgressBarLayout, svgaPkingBg, tvPkLookResult, tvRedCampTitle,
          tvBlueCampTitle, clTop, ivMicSeatBg, tvStartPk, tvBigTime, pkStateTips, tvTimeDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Continuing the example, the message ends with the resource name of tvStartPk, so the log
    // shows the one child that stopped binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

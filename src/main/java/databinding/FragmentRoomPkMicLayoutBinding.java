package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cheers.samer.R;
import sayjadthmer.sagnbrlamer_2;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_room_pk_mic_layout: the root and the views its screen reads,
 * each looked up by the id of the same name.
 */
public final class FragmentRoomPkMicLayoutBinding implements sagnbrlamer_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View campViewBlue;

  @NonNull
  public final View campViewRed;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final FrameLayout pkProgressBarLayout;

  @NonNull
  public final ImageView svgaPkingBg;

  @NonNull
  public final TextView tvPkLookResult;

  private FragmentRoomPkMicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View campViewBlue,
      @NonNull View campViewRed,
      @NonNull LinearLayout llTime,
      @NonNull FrameLayout pkProgressBarLayout,
      @NonNull ImageView svgaPkingBg,
      @NonNull TextView tvPkLookResult) {
    this.rootView = rootView;
    this.campViewBlue = campViewBlue;
    this.campViewRed = campViewRed;
    this.llTime = llTime;
    this.pkProgressBarLayout = pkProgressBarLayout;
    this.svgaPkingBg = svgaPkingBg;
    this.tvPkLookResult = tvPkLookResult;
  }

  @Override
  @NonNull
  public View saveibgomer() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomPkMicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_pk_mic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomPkMicLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.campViewBlue;
      View campViewBlue = ViewFinder.findChildViewById(id, rootView);
      if (campViewBlue == null) {
        break missingId;
      }

      id = R.id.campViewRed;
      View campViewRed = ViewFinder.findChildViewById(id, rootView);
      if (campViewRed == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewFinder.findChildViewById(id, rootView);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.pkProgressBarLayout;
      FrameLayout pkProgressBarLayout = ViewFinder.findChildViewById(id, rootView);
      if (pkProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.svgaPkingBg;
      ImageView svgaPkingBg = ViewFinder.findChildViewById(id, rootView);
      if (svgaPkingBg == null) {
        break missingId;
      }

      id = R.id.tvPkLookResult;
      TextView tvPkLookResult = ViewFinder.findChildViewById(id, rootView);
      if (tvPkLookResult == null) {
        break missingId;
      }
      return new FragmentRoomPkMicLayoutBinding((ConstraintLayout) rootView, campViewBlue,
          campViewRed, llTime, pkProgressBarLayout, svgaPkingBg, tvPkLookResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

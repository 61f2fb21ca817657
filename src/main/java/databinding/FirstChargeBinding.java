/*
 * Inflates the first-charge layout without a parent and resolves a confirm TextView, two
 * RecyclerViews and a loading view by id. inflate only builds the tree and passes it to bind. bind
 * checks each view in a fixed order and constructs the binding only when all four exist; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.first_charge: the root and the views its screen reads, each looked up
 * by the id of the same name.
 */
public final class FirstChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView rvFirstRechargeGift;

  @NonNull
  public final RecyclerView rvFirstRechargePrice;

  @NonNull
  public final View vLoading;

  private FirstChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm,
      @NonNull RecyclerView rvFirstRechargeGift,
      @NonNull RecyclerView rvFirstRechargePrice,
      @NonNull View vLoading) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvFirstRechargeGift = rvFirstRechargeGift;
    this.rvFirstRechargePrice = rvFirstRechargePrice;
    this.vLoading = vLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container until the caller adds
    // getRoot() somewhere.
    return bind(inflater.inflate(R.layout.first_charge, null, false));
  }

  @NonNull
  public static FirstChargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewFinder.findChildViewById(id, rootView);
      if (btnConfirm == null) {
        break missingId;
      }

      // If both RecyclerViews are missing, only R.id.rvFirstRechargeGift is reported, because the
      // search stops at the first null.
      id = R.id.rvFirstRechargeGift;
      RecyclerView rvFirstRechargeGift = ViewFinder.findChildViewById(id, rootView);
      if (rvFirstRechargeGift == null) {
        break missingId;
      }

      id = R.id.rvFirstRechargePrice;
      RecyclerView rvFirstRechargePrice = ViewFinder.findChildViewById(id, rootView);
      if (rvFirstRechargePrice == null) {
        break missingId;
      }

      id = R.id.vLoading;
      View vLoading = ViewFinder.findChildViewById(id, rootView);
      if (vLoading == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout; a different root type throws ClassCastException here
      // even though every child was found.
      return new FirstChargeBinding((ConstraintLayout) rootView, btnConfirm, rvFirstRechargeGift,
          rvFirstRechargePrice, vLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

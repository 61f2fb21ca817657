/*
 * Binds a layout with a count TextView and a RecyclerView under a ConstraintLayout root. inflate
 * builds the layout and hands its root to bind, which finds each child by ID and then either
 * builds the binding or throws.
 */
package garvilia;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cheers.samer.R;

import views.ViewFinder;

public final class ListHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView rvUserInfoVehicles;

  public final TextView tvUserInfoVehiclesNumber;

  /**
   * tvUserInfoVehiclesNumber precedes rootView in the parameter list, unlike the field order; callers must pass
   * them in this order.
   */
  public ListHeaderBinding(TextView tvUserInfoVehiclesNumber, ConstraintLayout rootView,
      RecyclerView rvUserInfoVehicles) {
    this.rootView = rootView;
    this.rvUserInfoVehicles = rvUserInfoVehicles;
    this.tvUserInfoVehiclesNumber = tvUserInfoVehiclesNumber;
  }

  // Root view of the layout.
  @Override
  public final View getRoot() {
    return rootView;
  }

  /** Inflates R.layout.fragment_wall_user_info_car, the profile page's vehicle card. */
  public static ListHeaderBinding inflate(LayoutInflater inflater) {
    // Passing a null parent with attach set to false returns the inflated root itself, unattached
    // to any parent.
    return bind(inflater.inflate(R.layout.fragment_wall_user_info_car, null, false));
  }

  /**
   * Each lookup first stores its ID in id, so breaking out of the labeled block leaves id on the
   * view that was not found. For example, if the TextView is found but the RecyclerView is not,
   * the message names rvUserInfoVehicles.
   */
  public static ListHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvUserInfoVehiclesNumber;
      TextView tvUserInfoVehiclesNumber = ViewFinder.findChildViewById(id, rootView);
      if (tvUserInfoVehiclesNumber == null) {
        break missingId;
      }

      id = R.id.rvUserInfoVehicles;
      RecyclerView rvUserInfoVehicles = ViewFinder.findChildViewById(id, rootView);
      if (rvUserInfoVehicles == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a layout whose root has another type throws
      // ClassCastException here.
      return new ListHeaderBinding(tvUserInfoVehiclesNumber, (ConstraintLayout) rootView,
          rvUserInfoVehicles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

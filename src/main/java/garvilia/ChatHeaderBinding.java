package garvilia;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ChatHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Typed RecyclerView, so list methods are available without a cast.
   */
  public final RecyclerView rvUserInfoMedals;

  public final TextView tvUserInfoMedalsNumber;

  /**
   * tvUserInfoMedalsNumber is the first parameter and rootView the second, unlike the field order, so pass
   * arguments in this order.
   */
  public ChatHeaderBinding(TextView tvUserInfoMedalsNumber, ConstraintLayout rootView,
      RecyclerView rvUserInfoMedals) {
    this.rootView = rootView;
    this.rvUserInfoMedals = rvUserInfoMedals;
    this.tvUserInfoMedalsNumber = tvUserInfoMedalsNumber;
  }

  // Root view of the layout.
  @Override
  public final View getRoot() {
    return rootView;
  }
}

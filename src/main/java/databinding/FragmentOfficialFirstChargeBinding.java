/*
 * Wraps a ConstraintLayout root with four required children: a TextView, a FrameLayout and two
 * RecyclerViews. inflate builds the tree with no parent and calls bind. bind resolves the ids in
 * order and constructs the binding once all four exist. Otherwise it throws a NullPointerException
 * naming the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.fragment_official_first_charge: the root and the views its screen
 * reads, each looked up by the id of the same name.
 */
public final class FragmentOfficialFirstChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a TextView; this class attaches no click handling to it.
   */
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final FrameLayout firstChargeLayout;

  @NonNull
  public final RecyclerView rvFirstRechargeGift;

  @NonNull
  public final RecyclerView rvFirstRechargePrice;

  /**
   * Private. The argument order matches the lookup order in bind, and nothing here checks for
   * null.
   */
  private FragmentOfficialFirstChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPay,
      @NonNull FrameLayout firstChargeLayout,
      @NonNull RecyclerView rvFirstRechargeGift,
      @NonNull RecyclerView rvFirstRechargePrice) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.firstChargeLayout = firstChargeLayout;
    this.rvFirstRechargeGift = rvFirstRechargeGift;
    this.rvFirstRechargePrice = rvFirstRechargePrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficialFirstChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_official_first_charge, null, false));
  }

  @NonNull
  public static FragmentOfficialFirstChargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPay;
      TextView btnPay = ViewFinder.findChildViewById(id, rootView);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.firstChargeLayout;
      FrameLayout firstChargeLayout = ViewFinder.findChildViewById(id, rootView);
      if (firstChargeLayout == null) {
        break missingId;
      }

      // The two RecyclerViews are looked up separately by their own ids. If rvFirstRechargeGift is
      // absent, id holds its value at the break and rvFirstRechargePrice is not searched.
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
      // The ConstraintLayout cast throws ClassCastException for a layout with another root type.
      return new FragmentOfficialFirstChargeBinding((ConstraintLayout) rootView, btnPay,
          firstChargeLayout, rvFirstRechargeGift, rvFirstRechargePrice);
    }
    // The resource name in the message points straight at the missing view's id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds the salary transaction row, a ConstraintLayout root holding a nested ConstraintLayout and
 * six text views. inflate creates the row from its layout, optionally adds it to a parent, then
 * calls bind. bind runs seven lookups in a fixed order and either returns a binding holding all of
 * them or throws a NullPointerException naming the first id that could not be found, so the layout
 * must keep every id for the row to bind at all.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.item_wallet_salary_transaction: the root and the views its screen
 * reads, each looked up by the id of the same name.
 */
public final class ItemWalletSalaryTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clViewInvoice;

  @NonNull
  public final TextView tvDiamondBalance;

  @NonNull
  public final TextView tvDiamondSalary;

  @NonNull
  public final TextView tvDiamondTarget;

  @NonNull
  public final TextView tvHostSalary;

  @NonNull
  public final TextView tvItemTransactionId;

  @NonNull
  public final TextView tvItemTransactionName;

  private ItemWalletSalaryTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clViewInvoice,
      @NonNull TextView tvDiamondBalance,
      @NonNull TextView tvDiamondSalary,
      @NonNull TextView tvDiamondTarget,
      @NonNull TextView tvHostSalary,
      @NonNull TextView tvItemTransactionId,
      @NonNull TextView tvItemTransactionName) {
    this.rootView = rootView;
    this.clViewInvoice = clViewInvoice;
    this.tvDiamondBalance = tvDiamondBalance;
    this.tvDiamondSalary = tvDiamondSalary;
    this.tvDiamondTarget = tvDiamondTarget;
    this.tvHostSalary = tvHostSalary;
    this.tvItemTransactionId = tvItemTransactionId;
    this.tvItemTransactionName = tvItemTransactionName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletSalaryTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the row itself comes back, with layout params from parent;
    // attaching is handled on the next step.
    View root = inflater.inflate(R.layout.item_wallet_salary_transaction, parent, false);
    // When attachToParent is true, a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletSalaryTransactionBinding bind(@NonNull View rootView) {
    // Set before every lookup; on failure it names the child the error path reports.
    int id;
    missingId: {
      id = R.id.clViewInvoice;
      // A nested ConstraintLayout found by id, separate from the row root held in rootView.
      ConstraintLayout clViewInvoice = ViewFinder.findChildViewById(id, rootView);
      if (clViewInvoice == null) {
        // The first missing child ends the lookups; the six text views after it are not searched.
        break missingId;
      }

      id = R.id.tvDiamondBalance;
      TextView tvDiamondBalance = ViewFinder.findChildViewById(id, rootView);
      if (tvDiamondBalance == null) {
        break missingId;
      }

      id = R.id.tvDiamondSalary;
      TextView tvDiamondSalary = ViewFinder.findChildViewById(id, rootView);
      if (tvDiamondSalary == null) {
        break missingId;
      }

      id = R.id.tvDiamondTarget;
      TextView tvDiamondTarget = ViewFinder.findChildViewById(id, rootView);
      if (tvDiamondTarget == null) {
        break missingId;
      }

      id = R.id.tvHostSalary;
      TextView tvHostSalary = ViewFinder.findChildViewById(id, rootView);
      if (tvHostSalary == null) {
        break missingId;
      }

      id = R.id.tvItemTransactionId;
      TextView tvItemTransactionId = ViewFinder.findChildViewById(id, rootView);
      if (tvItemTransactionId == null) {
        break missingId;
      }

      // Last lookup, so it is reported only when the six before it were all found.
      id = R.id.tvItemTransactionName;
      TextView tvItemTransactionName = ViewFinder.findChildViewById(id, rootView);
      if (tvItemTransactionName == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeeded; the root cast throws ClassCastException if
      // the row root is not a ConstraintLayout.
      return new ItemWalletSalaryTransactionBinding((ConstraintLayout) rootView, clViewInvoice,
          tvDiamondBalance, tvDiamondSalary, tvDiamondTarget, tvHostSalary, tvItemTransactionId,
          tvItemTransactionName);
    }
    // Converts the held id to its resource name, so a missing tvHostSalary, for example, is
    // reported by that name rather than by its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

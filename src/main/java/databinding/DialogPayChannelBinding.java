/*
 * Turns an inflated dialog_pay_channel tree into an object holding its ConstraintLayout root and
 * eight child views. These include a nested ConstraintLayout, a RecyclerView, two ImageViews and
 * four TextViews. inflate builds the tree, attaches it if asked, and calls bind. bind finds the
 * children in a fixed order and throws naming the first one it cannot find. When all are present,
 * it casts the root and calls the private constructor, so each view field of a returned binding is
 * non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;
import views.ViewFinder;

/**
 * View binding of R.layout.dialog_pay_channel: the root and the views its screen reads, each
 * looked up by the id of the same name.
 */
public final class DialogPayChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView civRegion;

  /**
   * A ConstraintLayout nested inside the root, not the root itself. The root stays in the private
   * rootView field and is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout clRegion;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RecyclerView rvPayment;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPaymentGold;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSelectedPayment;

  /**
   * Private, so bind is the only caller, and only after all eight lookups returned non-null.
   */
  private DialogPayChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView civRegion,
      @NonNull ConstraintLayout clRegion,
      @NonNull ImageView imgIcon,
      @NonNull RecyclerView rvPayment,
      @NonNull TextView tvDes,
      @NonNull TextView tvPaymentGold,
      @NonNull TextView tvRegion,
      @NonNull TextView tvSelectedPayment) {
    this.rootView = rootView;
    this.civRegion = civRegion;
    this.clRegion = clRegion;
    this.imgIcon = imgIcon;
    this.rvPayment = rvPayment;
    this.tvDes = tvDes;
    this.tvPaymentGold = tvPaymentGold;
    this.tvRegion = tvRegion;
    this.tvSelectedPayment = tvSelectedPayment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching happens below, so the same tree reaches
    // bind in both cases.
    View root = inflater.inflate(R.layout.dialog_pay_channel, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayChannelBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view. The
    // labeled block gives all eight checks one exit.
    missingId: {
      id = R.id.civRegion;
      ImageView civRegion = ViewFinder.findChildViewById(id, rootView);
      if (civRegion == null) {
        break missingId;
      }

      id = R.id.clRegion;
      // The lookup is typed by the variable it is assigned to, here a ConstraintLayout. The same
      // call serves ImageView, RecyclerView and TextView below.
      ConstraintLayout clRegion = ViewFinder.findChildViewById(id, rootView);
      if (clRegion == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewFinder.findChildViewById(id, rootView);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.rvPayment;
      RecyclerView rvPayment = ViewFinder.findChildViewById(id, rootView);
      if (rvPayment == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewFinder.findChildViewById(id, rootView);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvPaymentGold;
      TextView tvPaymentGold = ViewFinder.findChildViewById(id, rootView);
      if (tvPaymentGold == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = ViewFinder.findChildViewById(id, rootView);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tvSelectedPayment;
      TextView tvSelectedPayment = ViewFinder.findChildViewById(id, rootView);
      if (tvSelectedPayment == null) {
        break missingId;
      }
      // The argument order must match the constructor. There are two ImageViews and four
      // TextViews, and a swap among views of the same type would compile silently.
      return new DialogPayChannelBinding((ConstraintLayout) rootView, civRegion, clRegion, imgIcon,
          rvPayment, tvDes, tvPaymentGold, tvRegion, tvSelectedPayment);
    }
    // Only a break gets here. getResourceName turns the int id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to the root and five children of a wallet layout: a
 * ConstraintLayout, two ImageViews, a RecyclerView and a TextView. inflate inflates the layout
 * without a parent and delegates to bind. bind resolves the children one after another and reaches
 * the private constructor only after all five resolve. A missing child stops the sequence at once
 * and surfaces as a NullPointerException carrying that child's resource name, so later children
 * are never looked up.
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
 * View binding of R.layout.fragment_wallet: the root and the views its screen reads, each looked
 * up by the id of the same name.
 */
public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imgVoiceFirstRecharge;

  @NonNull
  public final ImageView imgVoiceRoomWalletGoldAgentHint;

  @NonNull
  public final ImageView imgVoiceRoomWalletGoldCoinTransfer;

  @NonNull
  public final RecyclerView rvVoiceRoomWalletTopUpList;

  @NonNull
  public final TextView tvVoiceRoomWalletGold;

  private FragmentWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imgVoiceFirstRecharge,
      @NonNull ImageView imgVoiceRoomWalletGoldAgentHint,
      @NonNull ImageView imgVoiceRoomWalletGoldCoinTransfer,
      @NonNull RecyclerView rvVoiceRoomWalletTopUpList,
      @NonNull TextView tvVoiceRoomWalletGold) {
    this.rootView = rootView;
    this.imgVoiceFirstRecharge = imgVoiceFirstRecharge;
    this.imgVoiceRoomWalletGoldAgentHint = imgVoiceRoomWalletGoldAgentHint;
    this.imgVoiceRoomWalletGoldCoinTransfer = imgVoiceRoomWalletGoldCoinTransfer;
    this.rvVoiceRoomWalletTopUpList = rvVoiceRoomWalletTopUpList;
    this.tvVoiceRoomWalletGold = tvVoiceRoomWalletGold;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_wallet, null, false));
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup, so when a break leaves the block, id names the
    // child that was absent. For example, if the first three resolve but
    // rvVoiceRoomWalletTopUpList does not, the error names that id and tvVoiceRoomWalletGold is
    // never searched.
    int id;
    missingId: {
      id = R.id.imgVoiceFirstRecharge;
      ConstraintLayout imgVoiceFirstRecharge = ViewFinder.findChildViewById(id, rootView);
      if (imgVoiceFirstRecharge == null) {
        break missingId;
      }

      id = R.id.imgVoiceRoomWalletGoldAgentHint;
      ImageView imgVoiceRoomWalletGoldAgentHint = ViewFinder.findChildViewById(id, rootView);
      if (imgVoiceRoomWalletGoldAgentHint == null) {
        break missingId;
      }

      id = R.id.imgVoiceRoomWalletGoldCoinTransfer;
      ImageView imgVoiceRoomWalletGoldCoinTransfer = ViewFinder.findChildViewById(id, rootView);
      if (imgVoiceRoomWalletGoldCoinTransfer == null) {
        break missingId;
      }

      id = R.id.rvVoiceRoomWalletTopUpList;
      RecyclerView rvVoiceRoomWalletTopUpList = ViewFinder.findChildViewById(id, rootView);
      if (rvVoiceRoomWalletTopUpList == null) {
        break missingId;
      }

      id = R.id.tvVoiceRoomWalletGold;
      TextView tvVoiceRoomWalletGold = ViewFinder.findChildViewById(id, rootView);
      if (tvVoiceRoomWalletGold == null) {
        break missingId;
      }
      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout passes
      // every child check and then fails here with ClassCastException.
      return new FragmentWalletBinding((ConstraintLayout) rootView, imgVoiceFirstRecharge,
          imgVoiceRoomWalletGoldAgentHint, imgVoiceRoomWalletGoldCoinTransfer,
          rvVoiceRoomWalletTopUpList, tvVoiceRoomWalletGold);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

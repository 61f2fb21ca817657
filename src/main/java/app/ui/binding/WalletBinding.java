/*
 * Finds and checks the views of the wallet layout, then keeps the ones callers use as typed
 * fields: a gold-seller group, a first-recharge layout, a transfer image, a top-up list and a gold
 * text. The static inflate builds the layout, looks up eleven IDs, and throws a
 * NullPointerException naming the first ID whose lookup returns null. Only after every check
 * passes does it call the constructor. getRoot then returns the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.StatusBarView;
import com.cheers.samer.R;

import views.ViewFinder;

/** Binding for {@code R.layout.fragment_wallet}. */
public final class WalletBinding implements ViewBinding {
    /**
     * The inflated layout's root, cast from View in inflate; a root of another type would throw
     * ClassCastException there.
     */
    public final ConstraintLayout rootView;

    /**
     * goldSellerGroup is a ConstraintLayout Group, which sets the visibility of the views it
     * references together.
     */
    public final Group goldSellerGroup;
    public final ConstraintLayout firstRechargeLayout;
    public final ImageView imgVoiceRoomWalletGoldCoinTransfer;
    public final RecyclerView rvVoiceRoomWalletTopUpList;
    public final TextView tvVoiceRoomWalletGold;

    public WalletBinding(
            ConstraintLayout rootView,
            Group goldSellerGroup,
            ConstraintLayout firstRechargeLayout,
            ImageView imgVoiceRoomWalletGoldCoinTransfer,
            RecyclerView rvVoiceRoomWalletTopUpList,
            TextView tvVoiceRoomWalletGold
    ) {
        this.rootView = rootView;
        this.goldSellerGroup = goldSellerGroup;
        this.firstRechargeLayout = firstRechargeLayout;
        this.imgVoiceRoomWalletGoldCoinTransfer = imgVoiceRoomWalletGoldCoinTransfer;
        this.rvVoiceRoomWalletTopUpList = rvVoiceRoomWalletTopUpList;
        this.tvVoiceRoomWalletGold = tvVoiceRoomWalletGold;
    }

    /** Inflates this binding for the given inflater. */
    public static WalletBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the returned tree is unattached
        // and the caller adds getRoot() to its own container.
        View root = inflater.inflate(R.layout.fragment_wallet, null, false);
        // Views such as bg and bgTop are only checked for presence and are not kept. The cast runs
        // before the null test, so a view with this ID but another type throws ClassCastException
        // instead of the message below.
        if ((ImageView) ViewFinder.findViewByIdRecursive(R.id.bg, root) == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.bg));
        }

        if ((ImageView) ViewFinder.findViewByIdRecursive(R.id.bgTop, root) == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.bgTop));
        }

        // Checks run in source order, so when several IDs are missing, the exception names the
        // earliest one; for example, bg is reported before goldSellerGroup.
        Group goldSellerGroup = (Group) ViewFinder.findViewByIdRecursive(R.id.goldSellerGroup, root);
        if (goldSellerGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.goldSellerGroup));
        }

        // The field firstRechargeLayout is filled from the view with ID imgVoiceFirstRecharge, and
        // that view must be a ConstraintLayout.
        ConstraintLayout firstRechargeLayout = (ConstraintLayout) ViewFinder.findViewByIdRecursive(R.id.imgVoiceFirstRecharge, root);
        if (firstRechargeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.imgVoiceFirstRecharge));
        }

        ImageView imgVoiceRoomWalletGoldCoinTransfer = (ImageView) ViewFinder.findViewByIdRecursive(R.id.imgVoiceRoomWalletGoldCoinTransfer, root);
        if (imgVoiceRoomWalletGoldCoinTransfer == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.imgVoiceRoomWalletGoldCoinTransfer));
        }

        if ((ImageView) ViewFinder.findViewByIdRecursive(R.id.ivCoin, root) == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivCoin));
        }

        RecyclerView rvVoiceRoomWalletTopUpList = (RecyclerView) ViewFinder.findViewByIdRecursive(R.id.rvVoiceRoomWalletTopUpList, root);
        if (rvVoiceRoomWalletTopUpList == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rvVoiceRoomWalletTopUpList));
        }

        // The status bar view must exist but, like the two tip texts, is not passed to the
        // constructor.
        if ((StatusBarView) ViewFinder.findViewByIdRecursive(R.id.sbvVoiceRoomWalletBar, root) == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.sbvVoiceRoomWalletBar));
        }

        if ((TextView) ViewFinder.findViewByIdRecursive(R.id.tvVoiceRoomRechargeTip, root) == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvVoiceRoomRechargeTip));
        }

        TextView tvVoiceRoomWalletGold = (TextView) ViewFinder.findViewByIdRecursive(R.id.tvVoiceRoomWalletGold, root);
        if (tvVoiceRoomWalletGold == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvVoiceRoomWalletGold));
        }

        if ((TextView) ViewFinder.findViewByIdRecursive(R.id.tvVoiceRoomWalletTip, root) == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvVoiceRoomWalletTip));
        }

        // The root and all five kept views go into the constructor in declared field order;
        // nothing is built if any earlier check threw.
        return new WalletBinding((ConstraintLayout) root, goldSellerGroup, firstRechargeLayout,
                imgVoiceRoomWalletGoldCoinTransfer, rvVoiceRoomWalletTopUpList, tvVoiceRoomWalletGold);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

/*
 * Inflates a first-charge layout with no parent and binds its root, a Group, a TextView button and
 * two RecyclerViews. inflate looks up seven views in a fixed order and stops at the first missing
 * one; the labelled block carries the id of that lookup out to the throw. Two Guidelines and a
 * background ImageView are checked for presence but not passed to the constructor, which only
 * stores references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.constraintLayout.AspectRatioConstraintLayout;
import com.cheers.samer.R;

import views.ViewFinder;

public final class FirstChargeBinding implements ViewBinding {
    @NonNull
    public final AspectRatioConstraintLayout rootView;

    @NonNull
    public final Group goldSellerGroup;

    @NonNull
    public final TextView bottomBtn;

    @NonNull
    public final RecyclerView rvFirstRechargeGift;

    @NonNull
    public final RecyclerView rvFirstRechargePrice;

    public FirstChargeBinding(@NonNull AspectRatioConstraintLayout rootView,
            @NonNull Group goldSellerGroup, @NonNull TextView bottomBtn,
            @NonNull RecyclerView rvFirstRechargeGift,
            @NonNull RecyclerView rvFirstRechargePrice) {
        this.rootView = rootView;
        this.goldSellerGroup = goldSellerGroup;
        this.bottomBtn = bottomBtn;
        this.rvFirstRechargeGift = rvFirstRechargeGift;
        this.rvFirstRechargePrice = rvFirstRechargePrice;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FirstChargeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root detached and without
        // parent-generated layout params, so the caller must add it to a container.
        View root = inflater.inflate(R.layout.fragment_first_charge, null, false);
        int id;
        // id is assigned before each lookup so that, after any break, it names the view just found
        // missing. For example, if both Guidelines are found but goldSellerGroup is absent, id
        // equals R.id.goldSellerGroup and the message names that view.
        missingId: {
            id = R.id.firstChargeGiftTop;
            Guideline firstChargeGiftTop = ViewFinder.findViewByIdRecursive(R.id.firstChargeGiftTop, root);
            if (firstChargeGiftTop == null) {
                break missingId;
            }
            id = R.id.firstChargePriceTop;
            Guideline firstChargePriceTop = ViewFinder.findViewByIdRecursive(R.id.firstChargePriceTop, root);
            if (firstChargePriceTop == null) {
                break missingId;
            }
            id = R.id.goldSellerGroup;
            Group goldSellerGroup = ViewFinder.findViewByIdRecursive(R.id.goldSellerGroup, root);
            if (goldSellerGroup == null) {
                break missingId;
            }
            id = R.id.imgFirstRechargeBottomBtn;
            TextView bottomBtn = ViewFinder.findViewByIdRecursive(R.id.imgFirstRechargeBottomBtn, root);
            if (bottomBtn == null) {
                break missingId;
            }
            id = R.id.ivDialogBg;
            ImageView ivDialogBg = ViewFinder.findViewByIdRecursive(R.id.ivDialogBg, root);
            if (ivDialogBg == null) {
                break missingId;
            }
            id = R.id.rvFirstRechargeGift;
            RecyclerView rvFirstRechargeGift = ViewFinder.findViewByIdRecursive(R.id.rvFirstRechargeGift, root);
            if (rvFirstRechargeGift == null) {
                break missingId;
            }
            id = R.id.rvFirstRechargePrice;
            RecyclerView rvFirstRechargePrice = ViewFinder.findViewByIdRecursive(R.id.rvFirstRechargePrice, root);
            if (rvFirstRechargePrice == null) {
                break missingId;
            }
            // This line runs only after all seven lookups succeed. The cast assumes the layout
            // root is an AspectRatioConstraintLayout and throws ClassCastException otherwise.
            return new FirstChargeBinding((AspectRatioConstraintLayout) root, goldSellerGroup,
                    bottomBtn, rvFirstRechargeGift, rvFirstRechargePrice);
        }
        // getResourceName yields the full package:type/entry name of the missing id for the
        // message. Lookups after the first missing view never run.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds three repeated groups under a LinearLayout root, each made of an IncludedPagerBinding, an
 * ImageView and a ConstraintLayout. All of them are kept in final fields set by the constructor,
 * and getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import include.IncludedPagerBinding;

public final class RoomSlotBinding implements ViewBinding {

    public final LinearLayout rootView;

    /**
     * Each group follows the order IncludedPagerBinding, ImageView, ConstraintLayout, and the
     * constructor takes the groups in the order A, B, C. The layout fields are named layoutA,
     * layoutC and layoutD; there is no layoutB.
     */
    public final IncludedPagerBinding itemSlotA;
    public final ImageView imageView1;
    public final ConstraintLayout layoutA;

    public final IncludedPagerBinding itemSlotB;
    public final ImageView imageView2;
    public final ConstraintLayout layoutC;

    public final IncludedPagerBinding itemSlotC;
    public final ImageView imageView3;
    public final ConstraintLayout layoutD;

    /**
     * Slots of the same type repeat every three arguments, so moving a whole group still compiles
     * and swaps the groups. For example, exchanging the second and fifth arguments puts the object
     * meant for itemSlotB into itemSlotA.
     */
    public RoomSlotBinding(@NonNull LinearLayout rootView,
                             @NonNull IncludedPagerBinding itemSlotA,
                             @NonNull ImageView imageView1,
                             @NonNull ConstraintLayout layoutA,
                             @NonNull IncludedPagerBinding itemSlotB,
                             @NonNull ImageView imageView2,
                             @NonNull ConstraintLayout layoutC,
                             @NonNull IncludedPagerBinding itemSlotC,
                             @NonNull ImageView imageView3,
                             @NonNull ConstraintLayout layoutD) {
        this.rootView = rootView;
        this.itemSlotA = itemSlotA;
        this.imageView1 = imageView1;
        this.layoutA = layoutA;
        this.itemSlotB = itemSlotB;
        this.imageView2 = imageView2;
        this.layoutC = layoutC;
        this.itemSlotC = itemSlotC;
        this.imageView3 = imageView3;
        this.layoutD = layoutD;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

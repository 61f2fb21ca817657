/*
 * Groups a ConstraintLayout root with two ImageViews, a MagicIndicator and a RoomPkRankViewPager;
 * each reference is stored once in a final field, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.model.room.widgets.pk.RoomPkRankViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;


public final class PkRankBinding2 implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView imageViewA;
    public final ImageView imageViewB;
    public final MagicIndicator magicIndicator;
    /**
     * The class holds magicIndicator and pkRankPager side by side but does not connect them; no
     * listener or adapter is set here.
     */
    public final RoomPkRankViewPager pkRankPager;

    /**
     * imageViewA and imageViewB have the same type, so swapping the second and third arguments
     * compiles and silently exchanges the two fields.
     */
    public PkRankBinding2(@NonNull ConstraintLayout rootView,
                            @NonNull ImageView imageViewA,
                            @NonNull ImageView imageViewB,
                            @NonNull MagicIndicator magicIndicator,
                            @NonNull RoomPkRankViewPager pkRankPager) {
        this.rootView = rootView;
        this.imageViewA = imageViewA;
        this.imageViewB = imageViewB;
        this.magicIndicator = magicIndicator;
        this.pkRankPager = pkRankPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

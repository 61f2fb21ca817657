/*
 * Ties together a root ConstraintLayout, an ImageView, an ImageButton, a MagicIndicator and a
 * ViewPager, each stored as given by the constructor. The field names are used as they stand: code
 * reading ibVoiceRoomWalletDetails gets an ImageView, while ibVoiceWalletBack is typed as
 * ImageButton.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;


public final class ImageButtonPagerBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView ibVoiceRoomWalletDetails;

    public final ImageButton ibVoiceWalletBack;

    public final MagicIndicator magicIndicator;

    public final ViewPager viewPager;

    /**
     * ibVoiceWalletBack must be an ImageButton. Since ImageButton extends ImageView, one would also fit
     * ibVoiceRoomWalletDetails, so that swap compiles.
     */
    public ImageButtonPagerBinding(ConstraintLayout root,
                                   ImageView ibVoiceRoomWalletDetails,
                                   ImageButton ibVoiceWalletBack,
                                   MagicIndicator magicIndicator,
                                   ViewPager viewPager) {
        // Each argument goes to the field of the same name with no null check, so a missing view
        // shows up only when a caller later uses that field.
        this.root = root;
        this.ibVoiceRoomWalletDetails = ibVoiceRoomWalletDetails;
        this.ibVoiceWalletBack = ibVoiceWalletBack;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;


/**
 * Binds a pager screen with a back image, a close button and a MagicIndicator above the ViewPager.
 */
public final class ImageButtonPagerBinding implements sayjadthmer.sagnbrlamer_2 {

    public final ConstraintLayout root;

    public final ImageView backImage;

    public final ImageButton closeButton;

    public final MagicIndicator magicIndicator;

    public final ViewPager viewPager;

    /**
     * closeButton must be an ImageButton. Since ImageButton extends ImageView, one would also fit
     * backImage, so that swap compiles.
     */
    public ImageButtonPagerBinding(ConstraintLayout root,
                                   ImageView backImage,
                                   ImageButton closeButton,
                                   MagicIndicator magicIndicator,
                                   ViewPager viewPager) {
        this.root = root;
        this.backImage = backImage;
        this.closeButton = closeButton;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    public View saveibgomer() {
      return getRoot();
    }

    @Override
    public View getRoot() {
        return root;
    }
}

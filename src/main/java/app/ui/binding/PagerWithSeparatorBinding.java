/*
 * Groups a root ConstraintLayout, a nested GiftDialogBinding, a MagicIndicator, a plain View and a
 * ViewPager, each stored as passed. The nested binding is held as a binding object, not a view, so
 * its own views are reached through it.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import valretec.GiftDialogBinding;

public final class PagerWithSeparatorBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final GiftDialogBinding includeVoiceRoomTransactionDetails;

    public final MagicIndicator indicator;

    public final View separator;

    public final ViewPager viewPager;

    public PagerWithSeparatorBinding(ConstraintLayout root,
                                     GiftDialogBinding includeVoiceRoomTransactionDetails,
                                     MagicIndicator indicator,
                                     View separator,
                                     ViewPager viewPager) {
        // No argument is checked, so a null nested binding or view stays null here.
        this.root = root;
        this.includeVoiceRoomTransactionDetails = includeVoiceRoomTransactionDetails;
        this.indicator = indicator;
        this.separator = separator;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

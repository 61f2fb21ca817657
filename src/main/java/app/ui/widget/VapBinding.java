/*
 * Holds a ConstraintLayout root and one VapAnimationView given to the constructor. getRoot returns
 * the root, and the animation view is reached only through its field.
 */
package app.ui.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.vap.VapAnimationView;


public final class VapBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final VapAnimationView previewEntryBanner;

    public VapBinding(ConstraintLayout rootView, VapAnimationView previewEntryBanner) {
        this.rootView = rootView;
        this.previewEntryBanner = previewEntryBanner;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

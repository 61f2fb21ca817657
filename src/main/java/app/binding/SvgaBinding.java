/*
 * Binds a ConstraintLayout and the MySvgaImageView gift icon inside it. The root field is named
 * rootLayout rather than rootView, and getRoot returns it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.common.widget.MySvgaImageView;


public final class SvgaBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MySvgaImageView giftIcon;

    public SvgaBinding(@NonNull ConstraintLayout rootLayout, @NonNull MySvgaImageView giftIcon) {
        this.rootLayout = rootLayout;
        this.giftIcon = giftIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}

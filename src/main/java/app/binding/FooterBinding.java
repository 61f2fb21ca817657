/*
 * Holds a LinearLayout root with a default-gift TextView and a divider View; the constructor
 * stores references only.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


public final class FooterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvGiftDefault;

    /**
     * Takes tvGiftDefault before divider. Because divider is a plain View, any view type fits that
     * slot.
     */
    public FooterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGiftDefault,
            @NonNull View divider) {
        this.rootView = rootView;
        this.tvGiftDefault = tvGiftDefault;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final
class RoomWebBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;

    public final WebView webView;

    public final ImageView closeIcon;

    /**
     * Only the WebView reference is stored. Nothing here loads, pauses or destroys it, so its
     * lifecycle stays with the caller.
     */
    public
    RoomWebBinding(ConstraintLayout rootView,
                   WebView webView,
                   ImageView closeIcon) {
        this.rootView = rootView;
        this.webView = webView;
        this.closeIcon = closeIcon;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}

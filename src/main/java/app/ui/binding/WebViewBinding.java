/*
 * Pairs a WebView with a ConstraintLayout that is named container rather than rootView and is what
 * getRoot returns. The constructor sets both once and applies no web settings or clients.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final WebView webview;

    public WebViewBinding(@NonNull ConstraintLayout container,
                          @NonNull WebView webview) {
        this.container = container;
        this.webview = webview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }

}

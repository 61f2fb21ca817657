/*
 * Binds a web page layout in one of two shapes, chosen by constructor: a web view with a progress
 * bar and loading mask, or a web view with a close icon. Fields the chosen constructor does not
 * fill are null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.webview.RuleWebView;

import android.webkit.WebView;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
public final class RoomWebBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ProgressBar progressBar;

    public final View loadingMask;

    public final WebView webView;


    public final ImageView closeIcon;
    /**
     * Takes a RuleWebView and stores it in the WebView-typed field; closeIcon is null in this
     * shape.
     */
    public RoomWebBinding(ConstraintLayout rootView,
                          ProgressBar progressBar,
                          View loadingMask,
                          RuleWebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.loadingMask = loadingMask;
        this.webView = webView;
        this.closeIcon = null;
    }

    /**
     * In this shape progressBar and loadingMask are null, and any WebView is accepted.
     */
    public RoomWebBinding(ConstraintLayout rootView, WebView webView, ImageView closeIcon) {
        this.rootView = rootView;
        this.progressBar = null;
        this.loadingMask = null;
        this.webView = webView;
        this.closeIcon = closeIcon;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

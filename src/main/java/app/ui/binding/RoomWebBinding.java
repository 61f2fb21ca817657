package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.widget.webview.RuleWebView;

/**
 * Binding for the web page layout: a RuleWebView with a progress bar and a loading mask over a
 * ConstraintLayout root.
 */
public final class RoomWebBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final ProgressBar progressBar;

    public final View loadingMask;

    public final RuleWebView webView;

    /**
     * loadingMask is a plain View, and each parameter has a distinct type here.
     */
    public RoomWebBinding(ConstraintLayout rootView,
                          ProgressBar progressBar,
                          View loadingMask,
                          RuleWebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.loadingMask = loadingMask;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

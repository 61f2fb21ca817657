/*
 * Keeps navigation inside this WebView and reports page titles to a weakly held WebEventListener.
 * Both URL override entry points end in the string version, which loads http and https addresses
 * in the same view and hands any other scheme to an installed app through an intent. Every
 * navigation is claimed by returning true.
 */
package com.base.common.view.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.common.base.app.BaseApplication;
import com.base.common.base.dialog.ConfirmDialog;
import com.cheers.samer.R;

import java.lang.ref.WeakReference;

public class BaseWebViewClient extends WebViewClient {
    public final WeakReference<WebEventListener> listener;

    public BaseWebViewClient(WebEventListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        WeakReference<WebEventListener> weakReference = this.listener;
        if (weakReference == null || weakReference.get() == null) {
            return;
        }
        this.listener.get().onTitleReceived(view.getTitle());
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        WeakReference<WebEventListener> weakReference = this.listener;
        if (weakReference == null || weakReference.get() == null) {
            return;
        }
        this.listener.get().getClass();
        super.onPageStarted(view, url, favicon);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String uri = request.getUrl().toString();
        // The request-based callback funnels into the string overload so both API paths behave the
        // same.
        shouldOverrideUrlLoading(view, uri);
        return true;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        WeakReference<WebEventListener> weakReference = this.listener;
        // With the listener collected, true is still returned, so the url is neither loaded by the
        // WebView nor loaded here.
        if (weakReference == null || weakReference.get() == null) {
            return true;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            // Non-web schemes are handed to an installed app; if none is found, tell the user to install it
            try {
                // Flag 1 is Intent.URI_INTENT_SCHEME, so intent: urls are parsed into full intents
                // and other schemes become a VIEW intent on the url.
                Intent intent = Intent.parseUri(url, 1);
                intent.addCategory("android.intent.category.BROWSABLE");
                // Requiring BROWSABLE and clearing the component and selector limits the launch to
                // apps that accept browsable links, not a component named in the url.
                intent.setComponent(null);
                intent.setSelector(null);
                view.getContext().startActivity(intent);
            } catch (Exception e) {
                // Only a missing handler app with an Activity context shows the install prompt;
                // other failures, such as a malformed url, are ignored.
                if ((e instanceof ActivityNotFoundException) && (view.getContext() instanceof Activity)) {
                    Activity activity = (Activity) view.getContext();
                    if (!activity.isFinishing()) {
                        ConfirmDialog messageDialog = new ConfirmDialog(activity, 1);
                        messageDialog.setMessage(BaseApplication.appContext.getString(R.string.text_pay_install_app));
                        messageDialog.show();
                    }
                }
            }
        } else {
            view.loadUrl(url);
        }
        return true;
    }
}

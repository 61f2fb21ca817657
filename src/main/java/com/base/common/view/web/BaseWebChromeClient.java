/*
 * Forwards WebView progress and file-chooser requests to a WebEventListener held only weakly, so
 * this client does not keep the listener alive. Once the listener is gone or the window closes,
 * these callbacks do nothing.
 */
package com.base.common.view.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class BaseWebChromeClient extends WebChromeClient {
    public WeakReference<WebEventListener> listener;

    public BaseWebChromeClient(WebEventListener listener2) {
        this.listener = new WeakReference<>(listener2);
    }

    @Override // android.webkit.WebChromeClient
    public final void onCloseWindow(WebView window) {
        // Clearing the reference makes every later progress or chooser callback return early.
        this.listener = new WeakReference<>(null);
        super.onCloseWindow(window);
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView view, int newProgress) {
        WeakReference<WebEventListener> weakReference = this.listener;
        if (weakReference.get() == null) {
            return;
        }
        this.listener.get().onProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        WeakReference<WebEventListener> weakReference = this.listener;
        if (weakReference.get() == null) {
            // Returning true claims the chooser for the app in both branches; the listener is
            // expected to deliver the chosen files through filePathCallback.
            return true;
        }
        fileChooserParams.getMode();
        this.listener.get().onFileChooser(filePathCallback);
        return true;
    }
}

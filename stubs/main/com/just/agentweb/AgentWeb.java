package com.just.agentweb;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for AgentWeb, written from the app's calls. It puts the given WebView (or a new one) into the given parent,
 * with an optional progress line along the top and an optional view shown when the main page fails
 * to load, and offers the settings, URL loading, JavaScript objects and calls, and destruction the app
 * uses. The given clients get every callback the app relies on through forwarding clients.
 */
public class AgentWeb {
    private final AgentWebSettings mAgentWebSettings;
    private final WebCreator mWebCreator;
    private final JsInterfaceHolder mJsInterfaceHolder;
    private final UrlLoader mUrlLoader;

    private final WebView webView;
    private final JsAccessEntrace jsAccessEntrace;
    private final WebLifeCycle webLifeCycle;

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    AgentWeb(CommonBuilder builder) {
        AgentBuilder holder = builder.mAgentBuilder;
        Context context = holder.activity;
        webView = holder.mWebView != null ? holder.mWebView : new WebView(context);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ProgressBar progress = null;
        if (builder.indicator) {
            // The indicator here is a plain platform horizontal ProgressBar three density pixels
            // high, where the library draws its own indicator line; ForwardingChromeClient hides
            // it once progress reaches 100.
            progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progress.setMax(100);
            frame.addView(progress, new FrameLayout.LayoutParams(-1,
                    (int) (3 * context.getResources().getDisplayMetrics().density)));
        }
        View errorView = builder.errorView;
        if (errorView != null) {
            if (errorView.getParent() instanceof ViewGroup) {
                ((ViewGroup) errorView.getParent()).removeView(errorView);
            }
            errorView.setVisibility(View.GONE);
            frame.addView(errorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        if (holder.parent != null) {
            holder.parent.addView(frame, holder.layoutParams != null ? holder.layoutParams
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        webView.setWebViewClient(new ForwardingClient(holder.mWebViewClient, errorView));
        webView.setWebChromeClient(new ForwardingChromeClient(holder.mWebChromeClient, progress));
        mAgentWebSettings = new AgentWebSettings(webView.getSettings());
        mWebCreator = new WebCreator(frame, webView);
        mJsInterfaceHolder = new JsInterfaceHolder(webView);
        mUrlLoader = new UrlLoader(webView);
        jsAccessEntrace = new JsAccessEntrace(webView);
        webLifeCycle = new WebLifeCycle(webView);
    }

    public AgentWebSettings getAgentWebSettings() {
        return mAgentWebSettings;
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return mJsInterfaceHolder;
    }

    public UrlLoader getUrlLoader() {
        return mUrlLoader;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return jsAccessEntrace;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /** Stops loading and destroys the WebView, taking it out of its parent. */
    public void destroy() {
        webLifeCycle.onDestroy();
    }

    /** Holds the activity, the parent and the views and clients. */
    public static class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        /** The WebView to use. */
        WebView mWebView;
        /** The WebChromeClient. */
        WebChromeClient mWebChromeClient;
        /** The WebViewClient. */
        WebViewClient mWebViewClient;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    public static class IndicatorBuilder {
        private final AgentBuilder builder;

        IndicatorBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(builder, true);
        }

        public CommonBuilder closeIndicator() {
            return new CommonBuilder(builder, false);
        }
    }

    public static class CommonBuilder {
        /** The views and clients being set. */
        final AgentBuilder mAgentBuilder;
        final boolean indicator;
        View errorView;

        CommonBuilder(AgentBuilder builder, boolean indicator) {
            this.mAgentBuilder = builder;
            this.indicator = indicator;
        }

        public CommonBuilder setWebView(WebView webView) {
            mAgentBuilder.mWebView = webView;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            mAgentBuilder.mWebChromeClient = client;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            mAgentBuilder.mWebViewClient = client;
            return this;
        }

        /** Accepted; the app's dialogs for page prompts are not used here, the platform's are. */
        public CommonBuilder setAgentWebUIController(Object controller) {
            return this;
        }

        /** Shown over the page when the main page fails to load, hidden when a page starts. */
        public CommonBuilder setMainFrameErrorView(View view) {
            errorView = view;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        /** The AgentWeb made. */
        private final AgentWeb mAgentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.mAgentWeb = agentWeb;
        }

        /**
         * Does nothing in this stub, and go does not call it, unlike the library, where ready
         * applies its default WebView settings, so here settings such as JavaScript stay at the
         * platform's defaults until the app sets them.
         */
        public PreAgentWeb ready() {
            return this;
        }

        /** Loads url, if given, and returns the AgentWeb. */
        public AgentWeb go(String url) {
            if (url != null) {
                mAgentWeb.mUrlLoader.loadUrl(url);
            }
            return mAgentWeb;
        }

        public AgentWeb get() {
            return mAgentWeb;
        }
    }

    public static class AgentWebSettings {
        /** The WebView's settings. */
        private final WebSettings mWebSettings;

        AgentWebSettings(WebSettings settings) {
            this.mWebSettings = settings;
        }

        public WebSettings getWebSettings() {
            return mWebSettings;
        }
    }

    public static class WebCreator {
        /** The frame holding the WebView, put into the given parent. */
        private final FrameLayout mFrameLayout;
        private final WebView webView;

        WebCreator(FrameLayout frame, WebView webView) {
            this.mFrameLayout = frame;
            this.webView = webView;
        }

        public FrameLayout getWebParentLayout() {
            return mFrameLayout;
        }

        public FrameLayout getParentLayout() {
            return mFrameLayout;
        }

        public FrameLayout getContentView() {
            return mFrameLayout;
        }

        public FrameLayout getView() {
            return mFrameLayout;
        }

        public WebView getWebView() {
            return webView;
        }
    }

    public static class JsInterfaceHolder {
        private final WebView webView;

        JsInterfaceHolder(WebView webView) {
            this.webView = webView;
        }

        /** Adds object to the page's JavaScript under name. */
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public static class UrlLoader {
        private final WebView webView;

        UrlLoader(WebView webView) {
            this.webView = webView;
        }

        public void loadUrl(String url) {
            if (url != null) {
                webView.loadUrl(url);
            }
        }

        public void reload() {
            webView.reload();
        }
    }

    public static class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        /**
         * Only the WebView itself is resumed or paused in this stub; the library's lifecycle also
         * resumes and pauses the WebView's timers.
         */
        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }

        public void onDestroy() {
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }

    /** Passes every callback to the app's client, and shows or hides the error view. */
    private static class ForwardingClient extends WebViewClient {
        private final WebViewClient client;
        private final View errorView;

        /**
         * Only the callbacks overridden below reach the app's client in this stub; others, such as
         * onReceivedSslError, get the platform WebViewClient's default handling, while the library
         * passes them on to the client it was given.
         */
        ForwardingClient(WebViewClient client, View errorView) {
            this.client = client != null ? client : new WebViewClient();
            this.errorView = errorView;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return client.shouldOverrideUrlLoading(view, request);
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return client.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            client.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            client.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (errorView != null && request.isForMainFrame()) {
                errorView.setVisibility(View.VISIBLE);
            }
            client.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
            client.onReceivedHttpError(view, request, response);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return client.shouldInterceptRequest(view, request);
        }
    }

    /** Passes every callback the app uses to its chrome client, and moves the progress line. */
    private static class ForwardingChromeClient extends WebChromeClient {
        private final WebChromeClient client;
        private final ProgressBar progress;

        /**
         * Only the callbacks overridden below reach the app's client in this stub; others, such as
         * onCreateWindow or onGeolocationPermissionsShowPrompt, get the platform WebChromeClient's
         * default, while the library passes them on to the client it was given.
         */
        ForwardingChromeClient(WebChromeClient client, ProgressBar progress) {
            this.client = client != null ? client : new WebChromeClient();
            this.progress = progress;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progress != null) {
                progress.setProgress(newProgress);
                progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
            client.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            client.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return client.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return client.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return client.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return client.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            client.onPermissionRequest(request);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return client.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            client.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            client.onHideCustomView();
        }
    }
}

package com.just.agentweb;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Stand-in for AgentWeb's JavaScript caller, written from the app's calls: calls a page function
 * with string arguments, each passed as a quoted JavaScript string.
 */
public class JsAccessEntrace {
    private final WebView webView;

    JsAccessEntrace(WebView webView) {
        this.webView = webView;
    }

    public void callJs(String method, String... params) {
        if (method == null) {
            return;
        }
        StringBuilder js = new StringBuilder(method).append('(');
        for (int i = 0; i < params.length; i++) {
            if (i > 0) {
                js.append(',');
            }
            js.append(params[i] == null ? "null" : JSONObject.quote(params[i]));
        }
        js.append(')');
        webView.post(() -> webView.evaluateJavascript(js.toString(), null));
    }
}

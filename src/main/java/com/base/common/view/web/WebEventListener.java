/*
 * Callbacks the web clients forward: file chooser requests, load progress and page titles.
 */
package com.base.common.view.web;

import android.net.Uri;
import android.webkit.ValueCallback;

public interface WebEventListener {
    void onFileChooser(ValueCallback<Uri[]> valueCallback);

    void onProgress(int i);

    void onTitleReceived(String str);
}

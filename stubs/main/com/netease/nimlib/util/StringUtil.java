/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.util;

import android.text.TextUtils;

import java.util.List;

public final class StringUtil {
    private StringUtil() {
    }

    public static String join(List<String> parts, String separator) {
        return TextUtils.join(separator, parts);
    }
}

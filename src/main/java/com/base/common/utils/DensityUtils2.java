package com.base.common.utils;

import android.content.res.Resources;

public final class DensityUtils2 {

    public static int dpToPx(float dp) {
        // densityDpi / 160 is the scale factor: 480 dpi and 10 dp gives 30 px.
        return (int) (Resources.getSystem().getDisplayMetrics().densityDpi / 160F * dp + 0.5F);
    }

    // The same conversion under the other names callers use; any number type is accepted.
    public static int dpToPx(Number dp) {
        return dpToPx(dp.floatValue());
    }

    public static int dp(Number dp) {
        return dpToPx(dp.floatValue());
    }

    public static int dp2px(Number dp) {
        return dpToPx(dp.floatValue());
    }
}

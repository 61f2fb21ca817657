/*
 * Reads screen size and density and converts dp to pixels. Width, height and status bar height
 * come from the application's resources through BaseApplication.instance, while density comes from
 * the system resources.
 */
package com.base.common.utils;

import android.content.res.Resources;

import com.base.common.base.app.BaseApplication;

public class ScreenUtils {

    public ScreenUtils() {
        float density = Resources.getSystem().getDisplayMetrics().density;
    }


    public static int getScreenWidth() {
        return BaseApplication.instance.getResources().getDisplayMetrics().widthPixels;
    }


    public static int getScreenHeight() {
        return BaseApplication.instance.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(float dp) {
        // Rounds by adding 0.5 before truncation: at density 2.75, 10 dp is 27.5 + 0.5 = 28 px.
        // Every Number overload passes through floatValue to this method.
        return (int) (Resources.getSystem().getDisplayMetrics().density * dp + 0.5f);
    }

    // Callers read the same values under these names too.
    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    public static int dpToPx(Number dp) {
        return dpToPx(dp.floatValue());
    }

    public static int dp(Number dp) {
        return dpToPx(dp.floatValue());
    }

    public static int dp2px(Number dp) {
        return dpToPx(dp.floatValue());
    }

    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /** The system status bar's height in pixels, 0 where the system names none. */
    public static int getStatusBarHeight() {
        Resources resources = BaseApplication.instance.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}

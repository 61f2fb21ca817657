/*
 * Tracks whether the app has any started activity by counting start and stop callbacks. It sets
 * the static inBackground flag when that count drops to zero and clears it when the count leaves
 * zero. Each resume also forces the animation duration scale back to 1 through reflection on
 * ValueAnimator. The count only moves once the instance is registered as the application's
 * lifecycle callbacks.
 */
package com.base.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Field;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every instance shares it; only the stop path sets it true and only the first
     * start after that sets it false.
     */
    public static boolean inBackground;
    public int startedActivityCount = 0;

    static {
        System.currentTimeMillis();
        inBackground = false;
    }

    public ActivityLifecycleTracker() {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        ++startedActivityCount;
        // Only the step from zero to one started activity counts as a return; a second activity
        // starting while one is visible leaves the flag alone.
        if (startedActivityCount == 1 && inBackground) {
            inBackground = false;
            System.currentTimeMillis();
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Reset the animator duration scale to 1 so animations run at normal speed
        try {
            Class clazz = Class.forName("android.animation.ValueAnimator");
            Field durationScaleField = clazz.getDeclaredField("sDurationScale");
            if (durationScaleField != null) {
                durationScaleField.setAccessible(true);
                // The class is passed as the receiver because the field is static, so it is
                // ignored. Any failure, such as the field being absent, is swallowed so resume
                // never throws.
                float currentScale = durationScaleField.getFloat(clazz);
                if (currentScale != 1.0f) {
                    durationScaleField.setFloat(clazz, 1.0F);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        --startedActivityCount;
        // Using <= keeps a count pushed below zero by a stop without a matching start still
        // treated as background.
        if (startedActivityCount <= 0 && !inBackground) {
            inBackground = true;
            System.currentTimeMillis();
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}

/*
 * Registers activity callbacks with the Application when the observed owner is created and
 * unregisters them when it is destroyed, so they see every activity created in between. For the
 * two picture-selector activities, on API 35 and later, the content view's window insets go to a
 * PurchaseInsetsListener. That listener is built from the view's original bottom padding.
 */
package com.model.app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.base.common.view.dialog.PurchaseInsetsListener
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity

class PictureSelectorLifecycle(private val application: Application) : DefaultLifecycleObserver {

    /**
     * Evaluated once per instance. VANILLA_ICE_CREAM is API level 35.
     */
    private val edgeToEdgeEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM

    private val activityCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if ((activity is PictureSelectorSupporterActivity ||
                        activity is PictureSelectorTransparentActivity
                            ) && edgeToEdgeEnabled
            ) {
                // android.R.id.content is the frame holding the activity's layout. The lookup can
                // yield null, hence the safe call below.
                val contentView = activity.window.decorView
                    .findViewById<View>(android.R.id.content)

                contentView?.apply {
                    // Reads the padding before any insets are applied, so the listener is given
                    // the layout's own bottom padding.
                    val paddingBottom = this.paddingBottom
                    ViewCompat.setOnApplyWindowInsetsListener(this, PurchaseInsetsListener(paddingBottom))
                }
            }
        }

        // The remaining callbacks are required by the interface and do nothing.
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    override fun onCreate(owner: LifecycleOwner) {
        application.registerActivityLifecycleCallbacks(activityCallbacks)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        application.unregisterActivityLifecycleCallbacks(activityCallbacks)
    }
}

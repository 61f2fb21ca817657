package com.base.common.utils

import com.base.common.base.dialog.ConfirmDialog
import com.cheers.samer.R

/**
 * The app-wide dialogs the helpers of this package open on the current screen.
 */
object AppConfig {

    fun getAppDialog(): AppConfig = this

    /** The app's domains (the build's URL_HOSTS); ImPushActivity opens the main hub first when there are none. */
    val domainConfig: Array<String> get() = domain.DomainConfig.domains

    /**
     * The idle check's question on the current screen: confirming keeps the user in the room and
     * starts the idle countdown again, cancelling runs onExit; onMic is taken as callers pass it
     * and not read. Null when no screen is open.
     */
    fun createDialog(onMic: Boolean, onExit: () -> Unit): ConfirmDialog? {
        val activity = ActivityStack.current() ?: return null
        return ConfirmDialog(activity, ConfirmDialog.TYPE_CANCEL_AND_CONFIRM).apply {
            setContent(getStringById(R.string.user_inroom_live_confirm).format(MicTimerHelper.micDuration / 1000))
            callback = object : ConfirmDialog.Callback {
                override fun onResult(confirmed: Boolean) {
                    if (confirmed) MicTimerHelper.refresh() else onExit()
                }
            }
            show()
        }
    }
}

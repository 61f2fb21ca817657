package com.base.common.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

// 延迟后自动关闭仍在显示的加载对话框
internal suspend fun autoHideAfterDelay(dialogInst: BaseLoadingDialog, dialogRef: WeakReference<BaseLoadingDialog>) {
    delay(dialogInst.autoHideDelayMillis)
    val dialog = dialogRef.get()
    // Rechecked after the wait: the dialog may be gone or already dismissing.
    if (dialog != null && dialog.isAdded && !dialog.isDetached && !dialog.isRemoving) {
        dialog.dismissAllowingStateLoss()
    }
}

/**
 * Starts the loading dialog's auto-hide countdown when its window shows, replacing any earlier
 * one; dialogRef is the shown dialog, held weakly.
 */
internal class AutoHideOnShowListener(
    private val dialogRef: WeakReference<Dialog?>,
    private val fragment: BaseLoadingDialog
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        fragment.autoHideJob?.cancel()
        fragment.autoHideJob = fragment.lifecycleScope.launch {
            autoHideAfterDelay(fragment, WeakReference(fragment))
        }
    }
}

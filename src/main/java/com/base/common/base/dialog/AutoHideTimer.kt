package com.base.common.base.dialog

import kotlinx.coroutines.delay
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

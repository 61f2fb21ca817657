/*
 * Shows an UpgradeDialog for non-null data on the current activity. Nothing happens when data is
 * null or there is no current activity.
 */
package landalix

import com.base.common.utils.ActivityStack
import com.base.common.view.dialog.UpgradeDialog
import popup.DialogBean

/**
 * @Description 显示提示框事件处理器
 */
class ShowDialogHandler : EventHandler<DialogBean?>() {
    override fun handle(data: DialogBean?) {
        if (data != null) {
            ActivityStack.current()?.let {
                UpgradeDialog(it, data).show()
            }
        }
    }
}

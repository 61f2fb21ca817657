/*
 * Handles the update dialog's two actions: mode 0 dismisses unless the update is forced, then
 * opens updateInfo.url in a browser when the dialog still has an activity; any other mode just
 * dismisses.
 */
package com.model.login.ui.dialog

import android.view.View
import com.base.common.utils.BrowserUtils

class AppUpdateClickListener(
    private val dialog: AppUpdateDialog,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                if(dialog.updateInfo?.forceUpdate != true){
                    dialog.dismiss()
                }

                dialog.activity?.let {
                    BrowserUtils.openBrowser(it, dialog.updateInfo?.url)
                }

                
            }

            else -> {
                dialog.dismiss()
            }


        }
    }
}

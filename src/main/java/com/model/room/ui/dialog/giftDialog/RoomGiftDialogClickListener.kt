/*
 * Handles clicks in the gift dialog according to the type fixed at construction: 0 expands the
 * content area and marks text2 selected, 1 collapses it and clears that mark, and any other value
 * may open the first-charge dialog.
 */
package com.model.room.ui.dialog.giftDialog

import android.view.View

import androidx.fragment.app.DialogFragment

import com.alibaba.android.arouter.launcher.ARouter
import com.base.network.bean.UserInfoBean

class RoomGiftDialogClickListener(private val dialog: RoomGiftDialog, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                // The `!!` throws if the dialog's view binding is already gone, so these clicks
                // must arrive while the view exists.
                val binding = dialog._binding!!

                // 选项卡展开
                binding.contentLayout.visibility = View.VISIBLE
                binding.text2.isSelected = true
            }
            1 -> {
                val binding = dialog._binding!!
                // 选项卡收起
                binding.contentLayout.visibility = View.GONE
                binding.text2.isSelected = false
            }
            else -> {
                // Only a user whose hasFirstCharge is true sees the first-charge dialog; a null
                // user bean does nothing.
                UserInfoBean.getUserBean()?.takeIf { it.hasFirstCharge == true }?.also {
                    val childFragmentManager = dialog.childFragmentManager
                    // The class name serves as the tag, so this lookup finds a dialog shown
                    // earlier by this same branch.
                    val fragment = childFragmentManager.findFragmentByTag(DialogFragment::class.java.name)
                    // 首充弹窗未显示时才弹出
                    if (fragment == null || !fragment.isAdded) {
                        (ARouter.getInstance().build("/model_base_common/FirstChargeDialog").navigation() as DialogFragment)
                            .showNow(childFragmentManager, DialogFragment::class.java.name)
                    }
                }
            }
        }
    }
}

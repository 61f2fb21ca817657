/*
 * Opens ID-card dialogs for the selected backpack item, routed by path with the item passed as
 * "mallBean". Action 0 opens the use dialog, and any other action opens the give dialog. Neither
 * branch shows loading or calls the viewModel. Each dialog goes to the parent fragment manager
 * under its own tag.
 */
package com.model.me.ui.fragment.userBackpack

import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.utils.FragmentUtils

/**
 * 身份证
 */
class IdCardClickListener(val fragment: UserBagIdCardFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.selectedBean?.let {
                    val dialogFragment = ARouter.getInstance()
                        .build("/model_me/UseIdCardDialog")
                        .withSerializable("mallBean", it)
                        .navigation() as DialogFragment
                    FragmentUtils.showDialog(dialogFragment, fragment.parentFragmentManager, "UseIdCardDialog")
                }
            }
            else -> {
                // Any action other than 0, not only 1, takes this give route.
                fragment.selectedBean?.let {
                    val dialogFragment = ARouter.getInstance()
                        .build("/model_me/GiveIdCardDialog")
                        .withSerializable("mallBean", it)
                        .navigation() as DialogFragment
                    FragmentUtils.showDialog(dialogFragment, fragment.parentFragmentManager, "UserGiveIdCardDialog")
                }
            }
        }
    }
}

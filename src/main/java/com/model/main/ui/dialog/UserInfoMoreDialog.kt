/*
 * Shows a dialog of extra actions for another user, with blacklist, report and cancel entries.
 * createBinding inflates the layout and builds the binding, and throws if a child view is absent.
 * onCreate then gives each entry an ActionClickListener with its own code and labels the blacklist
 * entry from userBean.blockByYourself. The four callbacks in this package read binding, userBean
 * and blackStateListener from this dialog to update it when a blacklist request finishes.
 */
package com.model.main.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import drarotia.UserOtherInfoBean
import com.base.common.base.dialog.BaseDialog
import com.base.common.utils.getStringById
import com.cheers.samer.R
import garvilia.DialogUserInfoMoreBinding
import views.ViewFinder

/**
 * 更多dialog
 */
class UserInfoMoreDialog(
    context: Context,
    val userBean: UserOtherInfoBean,
    val blackStateListener: BlackStateListener
) : BaseDialog<ViewBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupView()
        val binding = binding as DialogUserInfoMoreBinding
        // Every button shares the ActionClickListener type and differs only by its code: cancel
        // gets 1, report gets 2 and blacklist gets 0.
        binding.tvCancel.setOnClickListener(ActionClickListener(this, 1))
        binding.tvReport.setOnClickListener(ActionClickListener(this, 2))

        //拉黑用户
        binding.tvAddBlack.text = if (userBean.blockByYourself) {
            getStringById(R.string.text_remove_to_black_list)
        } else {
            getStringById(R.string.text_add_to_black_list)
        }
        binding.tvAddBlack.setOnClickListener(ActionClickListener(this, 0))
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_user_info_more, null, false)
        //依次查找控件，缺少时抛出异常
        var id = R.id.tvAddBlack
        val tvAddBlack = ViewFinder.findChildViewById(R.id.tvAddBlack, view) as TextView?
        if (tvAddBlack != null) {
            id = R.id.tvCancel
            val tvCancel = ViewFinder.findChildViewById(R.id.tvCancel, view) as TextView?
            if (tvCancel != null) {
                id = R.id.tvReport
                val tvReport = ViewFinder.findChildViewById(R.id.tvReport, view) as TextView?
                if (tvReport != null) {
                    // The root view is cast to ConstraintLayout, so a layout with any other root
                    // type fails here with a ClassCastException.
                    return DialogUserInfoMoreBinding(view as ConstraintLayout, tvAddBlack, tvCancel, tvReport)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    //加入黑名单状态发生变化的监听
    interface BlackStateListener {
        /**
         * 黑名单状态变化
         */
        fun onBlackStateChanged()
    }

}

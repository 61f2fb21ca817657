/*
 * Router-opened dialog asking whether to go to a voice room. Confirm opens the room whose id came
 * in the "roomId" argument, and cancel just closes. The id is read when the click listeners are
 * installed, and both buttons dismiss the dialog. The binding is built by hand after checking four
 * child views, of which only the two buttons are kept.
 */
package com.base.common.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ButtonBarBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.cheers.samer.BuildConfig
import com.cheers.samer.R
import views.ViewFinder as ReceivedPurchasesListener
@Route(path = "/model_base_common/VoiceRoomInGameTipsDialog")
class VoiceRoomInGameTipsDialog : BaseDialogFragment<ButtonBarBinding>() {

    //房间ID
    var roomId: String? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fixed 264 dp width; the height follows the content.
        dialog?.window?.setLayout(ScreenUtils.dp2px(264f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun initListener() {
        // Read here rather than at creation, so missing arguments or a missing key leave roomId
        // null.
        roomId = arguments?.getString("roomId")
        binding.btnDialogAnimSetConfirm.setOnClickListener {
            //语音房间内
            if (roomId == null) {
                ToastUtils.showShort("获取房间数据失败")
                if(BuildConfig.DEBUG){
                    roomId = "38122106"
                    ARouterUtil.openVoiceRoom(roomId?:"",0)
                }
            } else {
                ARouterUtil.openVoiceRoom(roomId?:"",0)
            }
            // Runs after either branch, so the dialog closes even when no room was opened.
            this@VoiceRoomInGameTipsDialog.dismiss()
        }
        binding.btnDialogTipsCancel.setOnClickListener {
            this@VoiceRoomInGameTipsDialog.dismiss()
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): ButtonBarBinding {
        val view = layoutInflater.inflate(R.layout.dialog_room_in_game_tips, container, false)
        // 依次查找必需的子控件，缺失时按其资源名抛出异常
        var missingId = R.id.btnDialogAnimSetConfirm
        val btnConfirm = ReceivedPurchasesListener.findChildViewById(R.id.btnDialogAnimSetConfirm, view) as Button?
        if (btnConfirm != null) {
            missingId = R.id.btnDialogTipsCancel
            val btnCancel = ReceivedPurchasesListener.findChildViewById(R.id.btnDialogTipsCancel, view) as Button?
            if (btnCancel != null) {
                missingId = R.id.tvDialogTipsContent
                if ((ReceivedPurchasesListener.findChildViewById(R.id.tvDialogTipsContent, view) as TextView?) != null) {
                    missingId = R.id.tvDialogTipsTitle
                    if ((ReceivedPurchasesListener.findChildViewById(R.id.tvDialogTipsTitle, view) as TextView?) != null) {
                        // The content and title views are only checked for presence and aren't
                        // stored in the binding. A root that isn't a ConstraintLayout makes this
                        // cast throw.
                        return ButtonBarBinding(
                            view as ConstraintLayout,
                            btnConfirm,
                            btnCancel
                        )
                    }
                }
            }
        }
        // The lookup order is confirm, cancel, content, title, so this names the first absent
        // view. For example, it is tvDialogTipsContent when both buttons exist but the content
        // view doesn't.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

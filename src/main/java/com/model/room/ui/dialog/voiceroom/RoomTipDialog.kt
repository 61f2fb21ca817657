/*
 * Shows a centered room tip dialog, 295 dp wide and as tall as its content, whose binding is built
 * by hand after checking that each required child view exists. Taps outside the dialog are
 * ignored, and the commit button's taps go to RoomTipClickListener with type 1.
 */
package com.model.room.ui.dialog.voiceroom

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import binding.DialogRoomTipBinding
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.ScreenUtils
import com.cheers.samer.R
import views.ViewFinder

/**
 * 房间提示弹框
 */
class RoomTipDialog : BaseDialogFragment<DialogRoomTipBinding>() {

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// The size is applied after super, when the dialog window exists; 295 dp is converted to
		// pixels for the width.
		dialog?.window?.setLayout(ScreenUtils.dp2px(295f), ViewGroup.LayoutParams.WRAP_CONTENT)
	}

	override fun getGravity() = Gravity.CENTER

	override fun initListener() {
		binding.tvVoiceRoomCommit.setOnClickListener(RoomTipClickListener(this, 1))
		// Taps outside are ignored, so the dialog stays open until code closes it.
		dialog?.setCanceledOnTouchOutside(false)
	}

	override fun createViewBinding(layoutInflater: LayoutInflater, group: ViewGroup?): DialogRoomTipBinding {
		val view = layoutInflater.inflate(R.layout.dialog_room_tip, null, false)
		// 依次检查必需的子 View，缺失时抛出带资源名的异常
		var missingId = R.id.nsvVoiceRoomTip
		if (ViewFinder.findChildViewById(R.id.nsvVoiceRoomTip, view) as NestedScrollView? != null) {
			// missingId always names the view being checked, so if the scroll view exists but
			// tvVoiceRoomCommit does not, that id's resource name goes into the exception.
			missingId = R.id.tvVoiceRoomCommit
			val commitView = ViewFinder.findChildViewById(R.id.tvVoiceRoomCommit, view) as TextView?
			if (commitView != null) {
				missingId = R.id.tvVoiceRoomTip
				if (ViewFinder.findChildViewById(R.id.tvVoiceRoomTip, view) as TextView? != null) {
					// Only the root and the commit view are kept in the binding; the scroll view
					// and tip text are checked but not stored.
					return DialogRoomTipBinding(view as ConstraintLayout, commitView)
				}
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

}

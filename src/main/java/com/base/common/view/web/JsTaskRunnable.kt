/*
 * Runs one UI task against an H5WebActivity, with taskId choosing the task and text as its
 * payload. The tasks fetch pay channels through the activity's view model, toggle the nav bar
 * spacer or the top bar, set the title, or enter a voice room. The default task,
 * TASK_DEBUG_MESSAGE, logs the text and hides the loading indicator. Most branches touch view
 * bindings, and Android allows that only on the UI thread.
 */
package com.base.common.view.web

import android.view.View
import com.base.common.utils.EnterVoiceRoomUtils
import com.base.network.bean.UserInfoBean
import com.base.network.utils.debug
import com.blankj.utilcode.util.LogUtils

class JsTaskRunnable(
    private val activity: H5WebActivity,
    private val text: String?,
    private val taskId: Int = TASK_DEBUG_MESSAGE
) : Runnable {

    companion object {

        //获取支持的支付渠道
        const val TASK_CHARGE_CHANNEL = 0

        //H5设置全屏
        const val FULL_SCREEN = 1

        //H5设置标题
        const val TOP_BAR_TITLE = 2

        //H5显示或隐藏顶部栏
        const val SHOW_TOP_BAR = 3

        //H5主动进入语音房
        const val JOIN_VOICE_ROOM = 4

        //调试信息
        const val TASK_DEBUG_MESSAGE = 5

    }

    override fun run() {
        when (taskId) {

            TASK_CHARGE_CHANNEL -> {
                val viewModel = activity.viewModel
                val userInfoBean: UserInfoBean? = UserInfoBean.getUserInfoCache()
                val region = userInfoBean?.region

                // Without text nothing is requested; region may still be null when no user info is
                // cached.
                text?.apply {
                    viewModel.getPayChannel(region, this)
                }
            }

            FULL_SCREEN -> {
                //H5设置状态
                LogUtils.d(activity.logTag, "isFullScreen:$text")
                // Only the exact string "1" shows the spacer; null or any other value hides it.
                activity.binding.navBarSpace.visibility = if (text == "1") View.VISIBLE else View.GONE
            }

            TOP_BAR_TITLE -> {
                //设置标题
                LogUtils.d(activity.logTag, "isShowTopBar$text")
                // A null title leaves the current header text unchanged.
                if (text != null) {
                    activity.binding.titleText.text = text
                }
            }

            SHOW_TOP_BAR -> {
                LogUtils.d(activity.logTag, "isShowTopBar$text")
                // Matching is exact and case-sensitive, so "show", null or any other text hides
                // both the container and the toolbar.
                if (text == "SHOW") {
                    activity.binding.topContainer.visibility = View.VISIBLE
                    activity.binding.toolbar.visibility = View.VISIBLE

                } else {
                    activity.binding.topContainer.visibility = View.GONE
                    activity.binding.toolbar.visibility = View.GONE

                }

            }

            JOIN_VOICE_ROOM -> {
                // text is passed on as it is, possibly null, with an empty string as the last
                // argument.
                EnterVoiceRoomUtils.enterUserVoiceRoom(
                    activity.supportFragmentManager,
                    text,
                    ""
                )
            }

            else -> {
                // Any taskId outside the named constants also lands here; null or empty text is
                // not logged, but loading is hidden either way.
                if (text != null && text.length > 0) {
                    debug(text)
                }
                // 隐藏 loading
                activity.showLoading(false)

            }
        }

    }

}

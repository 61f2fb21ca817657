/*
 * Shows four notification switches and keeps them in sync with the view model. loadData requests
 * the settings, and initListener routes each emitted bean into setMessageSettings, which fills the
 * switches. A user toggle goes through onCheckedChanged as a key/boolean edit. Each settingUpdate
 * emission writes the value back into the cached bean; the IM key also switches NetEase NIM
 * notifications and stores the flag per user. The key strings in onCheckedChanged and the
 * settingUpdate observer must match.
 */
package com.model.me.ui.activity

import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.utils.Utils
import com.base.common.utils.contextColor
import com.base.common.widget.SwitchButton
import drarotia.ChatMessageSettingsBean
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.model.me.ui.viewmodel.SystemMessageSetViewModel
import com.netease.nimlib.sdk.NIMClient
import databinding.ActivitySystemMessageSetBinding
import storage.MmkvHelper

@Route(path = "/model_me/SystemMessageSetActivity")
class SystemMessageSetActivity :
    BaseActivity<ActivitySystemMessageSetBinding>() ,SwitchButton.OnCheckedChangeListener{

    private val viewModel by viewModels<SystemMessageSetViewModel>()

    /**
     * Null until the first settings emission, and while null every toggle is ignored. Confirmed
     * updates change this bean in place rather than replacing it.
     */
    private var messageSettings: ChatMessageSettingsBean? = null
    /**
     * True only while setMessageSettings assigns isChecked, so listener callbacks raised by that
     * fill are not sent back as edits.
     */
    private var isUpdating = false

    override fun getViewBinding(inflater: LayoutInflater): ActivitySystemMessageSetBinding =
        ActivitySystemMessageSetBinding.inflate(inflater)

    override fun loadData() {
        // 获取推送通知设置
        viewModel.getMessageSettings()
    }
    override fun initData() {
        showLoading(true)
        binding.includedNotificationTitle.tvTitle.text=resources.getString(R.string.text_notification)
        binding.includedNotificationTitle.flBack.setOnClickListener { finish() }
        binding.includedNotificationTitle.statusBar.setBackgroundColor(resources.getColor(R.color.color_white))
        binding.includedNotificationTitle.ivBack.setImageResource(R.mipmap.ic_back_black)
        binding.includedNotificationTitle.root.setBackgroundColor(resources.getColor(R.color.color_white))
        binding.includedNotificationTitle.tvTitle.setTextColor(contextColor(R.color.color_333333,this))

        // All four switches share this activity as their listener, and onCheckedChanged tells them
        // apart by view id.
        binding.sbNotificationFromAmar.setOnCheckedChangeListener(this)
        binding.sbNotificationLike.setOnCheckedChangeListener(this)
        binding.sbNotificationNewFollowers.setOnCheckedChangeListener(this)
        binding.sbNotificationPrivateMessage.setOnCheckedChangeListener(this)
    }
    /**
     * 将推送设置数据回填到开关控件
     */
    private fun setMessageSettings(bean: ChatMessageSettingsBean?) {
        messageSettings = bean
        // A null bean sets all four switches to false and leaves messageSettings null, so later
        // toggles send no request.
        isUpdating = true
        binding.sbNotificationFromAmar.isChecked = bean?.notifSystemMessage ?: false             // 系统通知
        binding.sbNotificationLike.isChecked = bean?.notifPostLike ?: false                     // 点赞提醒
        binding.sbNotificationNewFollowers.isChecked = bean?.notifUserFollow ?: false           // 新粉丝提醒
        binding.sbNotificationPrivateMessage.isChecked = bean?.notifImMessage ?: false          // 私信通知
        isUpdating = false
    }

    override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
        // 回填开关状态期间或尚无设置数据时不发起请求
        if (isUpdating || messageSettings == null) return
        // An id outside these four branches does nothing, and each branch's key must be one the
        // settingUpdate observer handles.
        when (view.id) {
            R.id.sbNotificationLike -> viewModel.editMessageSetting("notifPostLike", isChecked)
            R.id.sbNotificationNewFollowers -> viewModel.editMessageSetting("notifUserFollow", isChecked)
            R.id.sbNotificationFromAmar -> viewModel.editMessageSetting("notifSystemMessage", isChecked)
            R.id.sbNotificationPrivateMessage -> viewModel.editMessageSetting("notifImMessage", isChecked)
        }
    }

    override fun initListener() {
        viewModel.messageSettings.observe(this, ::setMessageSettings)
        // The cached bean changes only when the view model emits this key/value pair, not at the
        // moment the switch is toggled.
        viewModel.settingUpdate.observe(this) { (key, value) ->
            // 更新本地对象
            when (key) {
                "notifPostLike" -> messageSettings?.notifPostLike = value
                "notifUserFollow" -> messageSettings?.notifUserFollow = value
                "notifSystemMessage" -> messageSettings?.notifSystemMessage = value
                "notifImMessage" -> {
                    messageSettings?.notifImMessage = value
                    // 切换云信 SDK 推送
                    NIMClient.toggleNotification(value)
                    // 按用户缓存 IM 推送开关
                    MmkvHelper.getInstance().encode("NOTICE_SETTING${UserInfoBean.getUserBean()?.id}", value)
                    // 同步更新内存缓存
                    Utils.isImNotifyEnabled = value
                }
            }
        }
    }

}

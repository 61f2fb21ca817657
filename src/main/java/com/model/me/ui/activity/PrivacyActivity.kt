/*
 * Shows three privacy switches and keeps them in step with PrivacySetViewModel. initView asks the
 * view model to load the settings, and the LiveData observers registered in initListener write the
 * results into the switches. A user toggle reaches onCheckedChanged, which calls the matching view
 * model setter. Every write from code wraps the change in syncing = true/false, so the listener
 * sees the callback and drops it instead of sending the value back. A mSettingMsg event flips the
 * named switch from its current state.
 */
package com.model.me.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.channel.ChannelClickListener as ActionClickListener
import com.base.common.utils.getColorRes
import com.base.common.widget.SwitchButton
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.model.me.ui.viewmodel.PrivacySetViewModel
import valretec.ItemChatUserInfoBinding
import app.ui.widget.SwitchTextBinding as ActivityPrivacyBinding
import views.ViewFinder as ViewUtils
/**
 * 代码中修改开关状态时将 syncing 置为 true，此时不处理 onCheckedChanged 回调
 */
@Route(path = "/model_me/PrivacyActivity")
class PrivacyActivity : BaseActivity<ActivityPrivacyBinding>(), SwitchButton.OnCheckedChangeListener {

    /**
     * Obtained through viewModels(), so it is scoped to this activity and outlives configuration
     * changes.
     */
    private val viewModel: PrivacySetViewModel by viewModels()

    // 为 true 时表示正在代码中修改开关状态，忽略 switchButton 监听回调
    private var syncing = false

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Only starts the three loads; the results arrive later through the observers that
     * initListener registers.
     */
    override fun initView() {
        viewModel.getSetting()
        viewModel.getHonorWallSwitch()
        viewModel.getDisplaySettings()
    }

    /**
     * Looks up each required child in a fixed order and sets id before each lookup. The first
     * lookup that returns null drops through to the exception, which names that id. For example,
     * if sbPrivacySettings is absent, id already holds R.id.sbPrivacySettings and the message
     * names that resource.
     */
    override fun inflateBinding(inflate: LayoutInflater): ActivityPrivacyBinding {
        val view = inflate.inflate(R.layout.activity_privacy, null, false)
        var id = R.id.includedPrivacySettingsTitle
        val title = ViewUtils.findChildViewById(R.id.includedPrivacySettingsTitle, view)
        if (title != null) {
            val includedTitle = ItemChatUserInfoBinding.bind(title)
            id = R.id.sbOnlyMessageSettings
            val sbOnlyMessageSettings =
                ViewUtils.findChildViewById(R.id.sbOnlyMessageSettings, view) as SwitchButton?
            if (sbOnlyMessageSettings != null) {
                id = R.id.sbPrivacySettings
                val sbPrivacySettings =
                    ViewUtils.findChildViewById(R.id.sbPrivacySettings, view) as SwitchButton?
                if (sbPrivacySettings != null) {
                    id = R.id.sbVoiceRoomDisplaySettings
                    val sbVoiceRoomDisplaySettings =
                        ViewUtils.findChildViewById(R.id.sbVoiceRoomDisplaySettings, view) as SwitchButton?
                    if (sbVoiceRoomDisplaySettings != null) {
                        id = R.id.tvOnlyMessageSettings
                        // tvOnlyMessageSettings and tvPrivacySettings only have to exist; neither
                        // is passed to the binding.
                        if (ViewUtils.findChildViewById(R.id.tvOnlyMessageSettings, view) as TextView? != null) {
                            id = R.id.tvPrivacySettings
                            if (ViewUtils.findChildViewById(R.id.tvPrivacySettings, view) as TextView? != null) {
                                id = R.id.tvVoiceRoomDisplaySettings
                                val tvVoiceRoomDisplaySettings =
                                    ViewUtils.findChildViewById(R.id.tvVoiceRoomDisplaySettings, view) as TextView?
                                if (tvVoiceRoomDisplaySettings != null) {
                                    id = R.id.vBg
                                    val vBg = ViewUtils.findChildViewById(R.id.vBg, view)
                                    if (vBg != null) {
                                        return ActivityPrivacyBinding(
                                            view as ConstraintLayout, includedTitle,
                                            sbOnlyMessageSettings, sbPrivacySettings,
                                            sbVoiceRoomDisplaySettings, tvVoiceRoomDisplaySettings, vBg
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds the ID of that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Dispatches on the sender's view ID to one of three setters, and any other ID is ignored.
     * While syncing is true the call returns at once, so switch changes made by code never reach
     * the view model.
     */
    override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
        if(syncing) return
        when (view.id) {
            R.id.sbPrivacySettings -> {
                viewModel.setHonorWall(isChecked)
            }
            R.id.sbVoiceRoomDisplaySettings -> {
                viewModel.setDisplaySettings(isChecked)
            }
            R.id.sbOnlyMessageSettings -> {
                viewModel.setOnlyFollowingMessage(isChecked)
            }
        }
    }

    /**
     * Styles the shared title bar and wires the back button, then fills the first switch from the
     * cached user info.
     */
    override fun initData() {
        showLoading(true)
        mBinding.includedTitle.ivBack.setImageResource(R.mipmap.ic_back_black)
        mBinding.includedTitle.clTitle.setBackgroundColor(resources.getColor(R.color.color_white))
        mBinding.includedTitle.statusBar.setBackgroundColor(resources.getColor(R.color.color_white))
        mBinding.includedTitle.tvTitle.setTextColor(getColorRes(R.color.color_333333, this))
        mBinding.includedTitle.tvTitle.text = resources.getString(R.string.text_privacy_settings)
        mBinding.includedTitle.flBack.setOnClickListener(ActionClickListener(this,21))

        val userInfoBean = UserInfoBean.getUserInfoCache()
        // If there is no cache or onlyFollowingMessage is null, the result is false and the switch
        // starts unchecked.
        val checked =  (userInfoBean?.onlyFollowingMessage == true)
        val switchFirst = mBinding.switchFirst
        // The flag is set around the assignment so that, if a listener is already attached, this
        // seeded value is not sent back as a user change.
        syncing = true
        switchFirst.isChecked = checked
        syncing = false
    }

    /**
     * The same listener instance handles all three switches and tells them apart by view ID inside
     * onCheckedChanged.
     */
    override fun initListener() {
        mBinding.switchSecond.setOnCheckedChangeListener(this)
        mBinding.switchThird.setOnCheckedChangeListener(this)
        mBinding.switchFirst.setOnCheckedChangeListener(this)
        viewModel.mHonorWallSwitchState.observe(this, ::honorWallIsOpenState)
        viewModel.mDisplaySettings.observe(this, ::showDisplaySettings)
        viewModel.mOnlyFollowingMessageState.observe(this, ::showOnlyFollowingMessageState)
        // Each Setting value inverts the matching switch's current state under the syncing guard,
        // so the flip is not sent back as a new change. For example, a checked switchSecond
        // becomes unchecked on PRIVACY_SETTINGS.
        viewModel.mSettingMsg.observe(this) { setting ->
            when (setting) {
                PrivacySetViewModel.Setting.PRIVACY_SETTINGS -> {
                    val switchSecond = mBinding.switchSecond
                    val checked = !switchSecond.isChecked
                    syncing = true
                    switchSecond.isChecked = checked
                    syncing = false
                }
                PrivacySetViewModel.Setting.DISPLAY_SETTINGS -> {
                    val switchThird = mBinding.switchThird
                    val checked = !switchThird.isChecked
                    syncing = true
                    switchThird.isChecked = checked
                    syncing = false
                }
                PrivacySetViewModel.Setting.ONLY_FOLLOWING_MESSAGE -> {
                    val switchFirst = mBinding.switchFirst
                    val checked = !switchFirst.isChecked
                    syncing = true
                    switchFirst.isChecked = checked
                    syncing = false
                }
            }
        }
    }

    /**
     * Copies the loaded value straight into switchSecond, with the guard on so the write does not
     * fire a setter.
     */
    private fun honorWallIsOpenState(openState: Boolean) {
        val switchSecond = mBinding.switchSecond
        syncing = true
        switchSecond.isChecked = openState
        syncing = false
    }

    /**
     * A null or empty value hides both the label and switchThird. A non-empty value shows them,
     * and the switch is checked only for exactly "OFF". For example, "OFF" gives checked and "ON"
     * gives unchecked.
     */
    private fun showDisplaySettings(displaySettings: String?) {
        if (displaySettings != null && displaySettings.isNotEmpty()) {
            mBinding.textView.visibility = View.VISIBLE
            mBinding.switchThird.visibility = View.VISIBLE
            val switchThird = mBinding.switchThird
            val checked = (displaySettings == "OFF")
            syncing = true
            switchThird.isChecked = checked
            syncing = false
        } else {
            mBinding.textView.visibility = View.GONE
            mBinding.switchThird.visibility = View.GONE
        }
    }

    /**
     * Copies the loaded value straight into switchFirst, with the same guard as the other
     * observers.
     */
    private fun showOnlyFollowingMessageState(displaySettings: Boolean) {
        val switchFirst = mBinding.switchFirst
        syncing = true
        switchFirst.isChecked = displaySettings
        syncing = false
    }
}

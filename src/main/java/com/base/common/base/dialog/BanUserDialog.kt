/*
 * Builds and fills a dialog telling the user they are banned. showDialog is the entry point. It
 * drops the request when the activity is finishing. Otherwise it creates the dialog directly on
 * the main thread, or posts a ShowBanDialogTask to the main looper when called from another
 * thread. inflateBinding checks each required child view before building the binding, and
 * bindBanInfo writes seven binding fields, picking strings by the lowercased ban type or by
 * account-ban defaults when no ban info is given.
 */
package com.base.common.base.dialog

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.StatBinding as BanUserDialogBinding
import com.base.common.utils.getStringById
import drarotia.UserBanInfoBean as BanInfo
import com.base.network.bean.UserInfoBean
import com.base.network.utils.DeviceInfo2
import com.cheers.samer.R
import views.ViewFinder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BanUserDialog(activity: Activity) : BaseDialog<BanUserDialogBinding>(activity) {

    companion object {
        /**
         * 显示封禁信息对话框（自动处理线程切换）
         * @param activity 当前Activity
         * @param banInfo 封禁信息
         */
        fun showDialog(activity: Activity, banInfo: BanInfo?) {
            val tag = "BanUserDialog"

            // 检查Activity是否正在finish
            if (activity.isFinishing) {
                Log.e(tag, "Activity正在finishing，无法显示对话框")
                return
            }

            try {
                // A thread with no looper gets null from myLooper(), so it also takes the posting
                // branch.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // 当前在主线程,直接创建并显示对话框
                    Log.d(tag, "在主线程显示对话框")
                    val dialog = BanUserDialog(activity)
                    dialog.bindBanInfo(banInfo)
                    dialog.show()
                } else {
                    // 当前在子线程,切换到主线程创建并显示对话框
                    Log.d(tag, "切换到主线程显示对话框")
                    // Creation then runs later on the main thread, outside this try block, so
                    // failures inside the posted task are not caught here.
                    Handler(Looper.getMainLooper()).post(ShowBanDialogTask(activity, banInfo))
                }
            } catch (e: Exception) {
                // An exception on the main-thread path is logged and swallowed, so the caller
                // never sees it.
                Log.e(tag, "创建对话框失败: ${e.message}")
                e.printStackTrace()
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupView()
    }

    override fun inflateBinding(inflater: LayoutInflater): BanUserDialogBinding {
        val view = inflater.inflate(R.layout.dialog_ban_user, null, false)
        // The root must be a ConstraintLayout; any other root type fails this cast before any
        // child lookup.
        val layout = view as ConstraintLayout
        // 依次查找必需的子View，缺失时抛出异常
        var id = R.id.llBanInfo
        // llBanInfo is only checked for presence and is not passed to the binding.
        if (ViewFinder.findChildViewById<LinearLayout>(R.id.llBanInfo, view) != null) {
            id = R.id.tvBanDuration
            val tvBanDuration = ViewFinder.findChildViewById<TextView>(R.id.tvBanDuration, view)
            if (tvBanDuration != null) {
                id = R.id.tvBanDurationLabel
                val tvBanDurationLabel = ViewFinder.findChildViewById<TextView>(R.id.tvBanDurationLabel, view)
                if (tvBanDurationLabel != null) {
                    id = R.id.tvBanValue
                    val tvBanValue = ViewFinder.findChildViewById<TextView>(R.id.tvBanValue, view)
                    if (tvBanValue != null) {
                        id = R.id.tvBanValueLabel
                        val tvBanValueLabel = ViewFinder.findChildViewById<TextView>(R.id.tvBanValueLabel, view)
                        if (tvBanValueLabel != null) {
                            id = R.id.tvReleaseTime
                            val tvReleaseTime = ViewFinder.findChildViewById<TextView>(R.id.tvReleaseTime, view)
                            if (tvReleaseTime != null) {
                                id = R.id.tvReleaseTimeLabel
                                val tvReleaseTimeLabel =
                                    ViewFinder.findChildViewById<TextView>(R.id.tvReleaseTimeLabel, view)
                                if (tvReleaseTimeLabel != null) {
                                    id = R.id.tvTitle
                                    val tvTitle = ViewFinder.findChildViewById<TextView>(R.id.tvTitle, view)
                                    if (tvTitle != null) {
                                        return BanUserDialogBinding(
                                            layout, tvBanDuration, tvBanDurationLabel, tvBanValue,
                                            tvBanValueLabel, tvReleaseTime, tvReleaseTimeLabel, tvTitle
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into a readable resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun bindBanInfo(banInfo: BanInfo?) {

        // The type is lowercased before matching, so "IP" and "ip" pick the same strings. A null
        // or unknown type falls to the else branches, giving the account title, the user ID label,
        // targetId or empty, and the block duration label.
        if (banInfo != null) {
            // 根据封禁类型设置标题
            val titleResId = when (banInfo.type?.lowercase()) {
                "device" -> R.string.ban_device_blocked_title
                "ip" -> R.string.ban_ip_blocked_title
                else -> R.string.ban_account_blocked_title
            }
            mBind.footerText.text = getStringById(titleResId)
            
            // 根据封禁类型设置标签和值
            val valueLabelResId = when (banInfo.type?.lowercase()) {
                "user" -> R.string.ban_user_id_label
                "device" -> R.string.ban_device_id_label
                "ip" -> R.string.ban_ip_label
                else -> R.string.ban_user_id_label
            }
            mBind.valueText.text = getStringById(valueLabelResId)
            
            // 根据封禁类型设置值（优先使用targetId，否则使用缓存数据）
            val displayValue = when (banInfo.type?.lowercase()) {
                "user" -> {
                    // 我被封禁了：显示我的用户ID
                    banInfo.targetId ?: UserInfoBean.getUserInfoCache()?.id ?: ""
                }
                "device" -> {
                    // 我被封禁了：显示我的设备ID
                    banInfo.targetId ?: DeviceInfo2.getDeviceId() ?: ""
                }
                "ip" -> {
                    // 我被封禁了：显示targetId
                    banInfo.targetId ?: ""
                }
                else -> banInfo.targetId ?: ""
            }
            // targetId comes first. For "user" the cached user's id fills in, and for "device"
            // DeviceInfo2.getDeviceId() does. An empty string is the last fallback, so this field
            // is never set to null.
            mBind.descText.text = displayValue
            
            // 根据封禁类型设置时长标签
            val durationLabelResId = when (banInfo.type?.lowercase()) {
                "ip" -> R.string.ban_ban_duration_label
                else -> R.string.ban_block_duration_label
            }
            mBind.iconText.text = getStringById(durationLabelResId)
            
            // 设置封禁时长，如果durationDays不大于0或为null，则显示永久
            val duration = banInfo.durationDays
            // For example, durationDays 7 fills ban_duration_days with 7, while 0, a negative
            // value or null shows ban_forever.
            val durationText = if (duration != null && duration > 0) {
                mContext.getString(R.string.ban_duration_days, duration)
            } else {
                getStringById(R.string.ban_forever)
            }
            mBind.titleText.text = durationText
            
            // 解封时间标签
            mBind.hintText.text = getStringById(R.string.ban_release_time_label)
            
            val releaseTime = banInfo.releaseTime
            // releaseTime goes to Date(long), so it is read as milliseconds since the epoch and
            // formatted in the default locale and time zone. Null or non-positive shows ban_none.
            val labelResId = if (releaseTime != null && releaseTime > 0) {
                val dateStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(releaseTime))
                dateStr
            } else {
                getStringById(R.string.ban_none)
            }
            mBind.labelText.text = labelResId
        } else {
            // Without ban info, every field gets account-ban defaults: the cached user id or
            // empty, a permanent duration and no release time.
            mBind.footerText.text = getStringById(R.string.ban_account_blocked_title)

            val userInfo = UserInfoBean.getUserInfoCache()
            val userId = userInfo?.id ?: ""
            mBind.valueText.text = getStringById(R.string.ban_user_id_label)
            mBind.descText.text = userId
            
            // 设置时长标签（默认为封禁时长）
            mBind.iconText.text = getStringById(R.string.ban_block_duration_label)
            
            // 无封禁信息，显示永久
            mBind.titleText.text = getStringById(R.string.ban_forever)
            
            mBind.hintText.text = getStringById(R.string.ban_release_time_label)
            
            mBind.labelText.text = getStringById(R.string.ban_none)
        }
    }
}

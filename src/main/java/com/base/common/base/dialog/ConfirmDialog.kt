package com.base.common.base.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ItemUserInfoBinding as TipDialogBinding
import com.base.common.utils.getColorById
import com.base.common.utils.setVisibleOrGone
import com.cheers.samer.R
import views.ViewFinder

/**
 * Only type 1 hides the cancel button; any other value, including TYPE_CANCEL_AND_CONFIRM, shows
 * both buttons.
 */
class ConfirmDialog(activity: Activity, private val type: Int) : BaseDialog<TipDialogBinding>(activity) {
    
    companion object {
        const val TYPE_CANCEL_AND_CONFIRM = 0

        /** Shows a two-button dialog with the given texts; type names what it asks for. */
        fun showTypeDialog(
            activity: Activity,
            message: String?,
            confirmText: String?,
            cancelText: String?,
            type: Type,
            callback: Callback?
        ) = ConfirmDialog(activity, TYPE_CANCEL_AND_CONFIRM).apply {
            setMessage(message)
            setConfirmText(confirmText)
            mBind.nameText.text = cancelText
            this.callback = callback
        }.show()

        fun showDialog(activity: Activity, confirmMessage: String?, callback: Callback?) =
            ConfirmDialog(activity, TYPE_CANCEL_AND_CONFIRM).apply {
                setMessage(confirmMessage)
                this.callback = callback
            }.show()
    }

    enum class Type { CLEAR_CHAT_HISTORY }

    private val TYPE_CONFIRM_ONLY = 1
    
    /**
     * With no callback set, every button still dismisses the dialog but nothing is reported.
     */
    var callback: Callback? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupView()
        // applyTheme never changes nameText visibility, so the GONE set below is not undone.
        applyTheme()
        
        // 根据类型显示/隐藏取消按钮
        if (type == TYPE_CONFIRM_ONLY) {
            mBind.nameText.visibility = View.GONE
        }
        // The listener is attached even when the cancel button is hidden; a gone view receives no
        // clicks.
        mBind.nameText.setOnClickListener(ButtonClickListener(this, ButtonClickListener.ACTION_CANCEL))
        mBind.levelText.setOnClickListener(ButtonClickListener(this, ButtonClickListener.ACTION_CONFIRM))
    }
    
    override fun inflateBinding(inflater: LayoutInflater): TipDialogBinding {
        val view = inflater.inflate(R.layout.dialog_base_tip, null, false)
        val layout = view as ConstraintLayout
        // 依次查找必需的子View，缺失时抛出异常
        var id = R.id.ivClose
        val ivClose = ViewFinder.findChildViewById<ImageView>(R.id.ivClose, view)
        if (ivClose != null) {
            id = R.id.success
            // success and topFl must exist, but neither is kept in the binding.
            if (ViewFinder.findChildViewById<ImageView>(R.id.success, view) != null) {
                id = R.id.topFl
                if (ViewFinder.findChildViewById<FrameLayout>(R.id.topFl, view) != null) {
                    id = R.id.tvCancel
                    val tvCancel = ViewFinder.findChildViewById<TextView>(R.id.tvCancel, view)
                    if (tvCancel != null) {
                        id = R.id.tvConfirm
                        val tvConfirm = ViewFinder.findChildViewById<TextView>(R.id.tvConfirm, view)
                        if (tvConfirm != null) {
                            id = R.id.tvMessage
                            val tvMessage = ViewFinder.findChildViewById<TextView>(R.id.tvMessage, view)
                            if (tvMessage != null) {
                                id = R.id.tvTips
                                val tvTips = ViewFinder.findChildViewById<TextView>(R.id.tvTips, view)
                                if (tvTips != null) {
                                    // The root layout fills two constructor slots of the binding.
                                    return TipDialogBinding(layout, layout, ivClose, tvCancel, tvConfirm, tvMessage, tvTips)
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first view whose lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    
    fun applyTheme() {
        mBind.avatarImage.visibility = View.VISIBLE
        mBind.avatarImage.setOnClickListener(ButtonClickListener(this, ButtonClickListener.ACTION_CLOSE))

        // 应用主题颜色
        val textPrimary = getColorById(R.color.color_333333, mContext)
        val textSecondary = getColorById(R.color.color_808080, mContext)
        val primary = getColorById(R.color.color_primary, mContext)
        val primaryText = getColorById(R.color.color_white, mContext)
        
        // 背景整体使用主题对话框背景
        mBind.container.setBackgroundResource(R.drawable.draw_theme_dialog_bg)
        
        // 中间提示标题
        mBind.contentText.setTextColor(textPrimary)
        
        // 内容文字
        mBind.timeText.setTextColor(textSecondary)
        
        // 取消按钮 - 使用主按钮颜色定义取消按钮
        mBind.nameText.setTextColor(primary)
        mBind.nameText.setBackgroundResource(R.drawable.draw_theme_hollow_button)
        
        // 确定按钮 - 白色文字和渐变背景
        mBind.levelText.setTextColor(primaryText)
        mBind.levelText.setBackgroundResource(R.drawable.draw_theme_gradient_button)
    }
    
    /** The theme with the confirm button's text. */
    fun applyTheme(confirmText: String?) {
        setConfirmText(confirmText)
        applyTheme()
    }

    /**
     * 设置提示标题
     * @param tips 提示标题文本,如果为null则隐藏tvTips
     */
    fun setTips(tips: String?) {
        // Only null hides the title; an empty string keeps it visible with no text.
        if (tips == null) {
            mBind.contentText.text = ""
            mBind.contentText.setVisibleOrGone(false)
        } else {
            mBind.contentText.text = tips
            mBind.contentText.setVisibleOrGone(true)
        }
    }
    
    /**
     * 设置提示内容
     * @param message 提示内容
     */
    fun setMessage(message: String?) {
        mBind.timeText.text = message
    }
    
    fun setContent(content: String?) = setMessage(content)

    /** The callback under the name other callers set it by. */
    var onConfirmListener: Callback?
        get() = callback
        set(value) {
            callback = value
        }

    /**
     * 设置确定按钮文本
     * @param text 按钮文本
     */
    fun setConfirmText(text: String?) {
        mBind.levelText.text = text
    }

    fun setButtonText(text: String?) = setConfirmText(text)
    
    interface Callback {
        fun onResult(confirmed: Boolean)
    }

    /** A callback for the confirm button only; cancel and close report nothing. */
    abstract class SimpleCallback : Callback {
        abstract fun onConfirm()

        override fun onResult(confirmed: Boolean) {
            if (confirmed) onConfirm()
        }
    }
}

package com.base.common.utils

import android.text.InputFilter
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView

/**
 * 密码输入框通用工具类
 *
 * - [applyInputFilter]：为 EditText 挂载输入过滤器
 * - [bindPasswordToggle]：绑定"显示/隐藏密码"切换按钮，点击 ImageView 切换 EditText 的明文显示
 */
object PasswordFieldHelper {

    /**
     * 为 EditText 应用输入过滤器。
     */
    fun applyInputFilter(editText: EditText) {
        // Replaces any filters already on the field instead of adding to them.
        editText.filters = arrayOf<InputFilter>(NoSpaceInputFilter())
    }

    /** The input filter under the name the login screen calls it. */
    fun bindClearButton(editText: EditText) = applyInputFilter(editText)

    /**
     * 绑定密码显示/隐藏切换逻辑。
     *
     * @param editText  目标密码输入框
     * @param ivToggle  控制切换的 ImageView，selected=true 时明文，false 时密文
     */
    fun bindPasswordToggle(editText: EditText, ivToggle: ImageView) {
        // Starts masked, with the toggle unselected to match.
        editText.transformationMethod = PasswordTransformationMethod.getInstance()
        ivToggle.isSelected = false
        ivToggle.setOnClickListener {
            if (ivToggle.isSelected) {
                ivToggle.isSelected = false
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                ivToggle.isSelected = true
                editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            // After switching, moves the cursor to the end of the text so typing continues there.
            if (editText.text.isNotEmpty()) {
                editText.setSelection(editText.text.length)
            }
        }
    }
}

/** The login screen's name for these helpers. */
typealias InputUtils = PasswordFieldHelper

package com.base.network.utils

import android.widget.Toast
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils

/**
 * Short toasts over the application context, shown on the main thread from any thread.
 * An empty text shows nothing.
 */
object ToastUtils {

    @JvmStatic
    fun show(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        ThreadUtils.runOnUiThread { Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show() }
    }

    @JvmStatic
    fun show(@StringRes resId: Int) = show(Utils.getApp().getString(resId))

    // The same toast under the other names the screens call it by.
    @JvmStatic fun showToast(text: CharSequence?) = show(text)
    @JvmStatic fun showToast(@StringRes resId: Int) = show(resId)
    @JvmStatic fun showShort(text: CharSequence?) = show(text)
    @JvmStatic fun showShort(@StringRes resId: Int) = show(resId)
    @JvmStatic fun showMessage(text: CharSequence?) = show(text)
    @JvmStatic fun showText(text: CharSequence?) = show(text)
    @JvmStatic fun showToastText(text: CharSequence?) = show(text)
    @JvmStatic fun showError(text: CharSequence?) = show(text)
    @JvmStatic fun showSuccess(text: CharSequence?) = show(text)
    @JvmStatic fun showRes(@StringRes resId: Int) = show(resId)
    @JvmStatic fun showResource(@StringRes resId: Int) = show(resId)
    @JvmStatic fun showToastRes(@StringRes resId: Int) = show(resId)
    @JvmStatic fun showToastById(@StringRes resId: Int) = show(resId)
}

fun showToast(text: CharSequence?) = ToastUtils.show(text)

fun showToast(@StringRes resId: Int) = ToastUtils.show(resId)

@JvmName("showToastOf")
fun Int.showToast() = ToastUtils.show(this)

fun CharSequence?.toast() = ToastUtils.show(this)

/** The debug builds' toast, under the name the payment screens use. */
typealias TestHelper = ToastUtils

/*
 * An OnTouchListener that hides the soft keyboard on every ACTION_DOWN and does nothing when the
 * activity is null. It uses the window token of the view passed at construction rather than the
 * touched view.
 */
package com.base.common.utils

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity

/**
 * 点击外部触摸区域 关闭软键盘 防止数据遮挡内容
 * @param activity 触发的Activity 界面
 */
class HideKeyboardOnTouchListener(val activity: FragmentActivity?, val view: View) :
    View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (activity != null && event?.action == MotionEvent.ACTION_DOWN) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false
    }
}

/** The same listener under the name the chat screens use. */
typealias ChatTouchListener = HideKeyboardOnTouchListener
typealias TouchBlocker = HideKeyboardOnTouchListener
typealias TouchDismissListener = HideKeyboardOnTouchListener

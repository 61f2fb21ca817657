/*
 * Holds a process-wide, public Stack of activities. Its top is read under three names: the last
 * element, or null when the stack is empty. finishAll finishes and empties the stack, and
 * addFragment adds a fragment into R.id.mainFragment.
 */
package com.base.common.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cheers.samer.R
import java.util.Stack

/**
 * Description : 关于栈的工具类
 */
object ActivityStack {

    /*** 系统中存在 多个Activity时 需要持有上一个界面的引用*/
    val stack = Stack<Activity>()

    /*** finish() 所有的 Activity */
    fun finishAll() {
        // Iterates a copy, so the loop cannot be disturbed even if finishing an activity changes
        // the stack.
        stack.toList().forEach { it.finish() }
        stack.clear()
    }

    /*** 当前的Activity */
    fun current(): Activity? = if (stack.isEmpty()) null else stack.lastElement()

    // The current activity under the other names callers use.
    fun getCurrentActivity(): Activity? = current()

    fun topActivity(): Activity? = current()

    fun addFragment(supportFM: FragmentManager?, fragment: Fragment?, tag: String?) {
        // Any null argument makes this a no-op.
        if (supportFM == null || fragment == null || tag == null) return
        if (!fragment.isAdded) {
            val beginTransaction = supportFM.beginTransaction()
            beginTransaction.add(R.id.mainFragment, fragment, tag)
            beginTransaction.commitAllowingStateLoss()
        }
    }

}

typealias ActivityHelper = ActivityStack

typealias ActivityUtils = ActivityStack

/*
 * Dispatches a single click to one of three behaviours chosen by action, reading its inputs from
 * three untyped arguments whose types must match that action or the casts throw
 * ClassCastException. Action 0 toggles a share-to-contact checkbox, action 1 submits feedback from
 * the feedback screen, and every other value plays a scale animation on a dynamic post.
 */
package com.model.chat.ui.adapter

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.widget.TextView
import drarotia.ChatShareToContactBean
import com.model.dynamic.data.DynamicPost
import com.model.me.ui.activity.FeedbackActivity
import valretec.CheckableMarqueeBinding
import dynamicpost.AnimEndListener
import meltatec.DynamicPostView
import meltatec.animatedTarget
import app.ui.widget.ChatBinding
import kotlin.jvm.internal.Ref

/**
 * 列表项点击监听器，用于处理不同动作下的点击事件。
 * @param item 主要项
 * @param action 动作类型标识符
 * @param extra1 额外参数1
 * @param extra2 额外参数2
 */
class ItemActionListener(
    val item: Any,
    val action: Int,
    val extra1: Any,
    val extra2: Any
) : View.OnClickListener {
    /**
     * 点击事件处理方法，根据不同动作执行不同逻辑。
     * @param views 点击的视图对象
     */
    override fun onClick(views: View?) {
        when (action) {
            0 -> {
                // 切换复选框状态，并通知ShareToContactAdapter进行事件通知.
                val binding = item as CheckableMarqueeBinding
                val data = extra1 as ChatShareToContactBean
                val adapter = extra2 as ShareToContactAdapter
                // The new state is computed once and written to both the bean and the checkbox, so
                // the two agree before the adapter's listener is notified.
                val checked = !binding.checkBox.isChecked
                data.isCheck = checked
                binding.checkBox.isChecked = checked
                adapter.selectItemListener.invoke(adapter)
            }

            1 -> {
                (item as FeedbackActivity).let { activity ->
                    val content = extra1 as String
                    val binding = extra2 as ChatBinding
                    val viewModel = activity.viewModel
                    // 发送
                    val desc = binding.input.text.toString()
                    viewModel.submitFeedback(
                        content,
                        activity
                            .imageAdapter.data
                            .filter { it != activity.addItem }
                            .mapNotNullTo(ArrayList()) { it.pic?.path },
                        desc
                    )
                }
            }

            else -> {
                val view = item as DynamicPostView
                val dynamic = extra1 as DynamicPost
                val callback = extra2 as () -> Unit
                // 仅在没有正在进行的动画时播放缩放动画
                if (view.animator == null) {
                    val animView = view.binding.animatedTarget as TextView
                    // Both axes go from 1 to 1.28 to 0.92 and back to 1 over 360 ms, a short pop
                    // and then a settle.
                    val animator = ObjectAnimator.ofPropertyValuesHolder(
                        animView,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.28f, 0.92f, 1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.28f, 0.92f, 1f)
                    )
                    // A fresh flag for each animation is handed to the end listener together with
                    // the view, the post id and the callback.
                    val endTrigger = Ref.BooleanRef()
                    animator.duration = 360L
                    animator.addListener(
                        AnimEndListener(
                            endTrigger,
                            view,
                            dynamic.id, callback
                        )
                    )
                    view.animator = animator
                    animator.start()
                }
            }
        }
    }
}

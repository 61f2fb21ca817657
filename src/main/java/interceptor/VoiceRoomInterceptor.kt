/*
 * Intercepts ARouter navigation to the room activity path. If the target roomId equals
 * AppUtils.currentRoomId and the postcard is not yet marked isRecovery, it marks the postcard,
 * finishes every activity stacked above the existing room activity and interrupts the navigation.
 * Other navigation to the room path posts a voice end notification on the EventBus unless it is a
 * recovery, then continues. Every other path continues unchanged.
 */
package interceptor

import android.app.Activity
import android.content.Context
import bus.EventBus
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.base.common.event.BusEvent
import com.base.common.utils.ActivityStack
import com.base.common.utils.AppUtils

@Interceptor(name = "voiceroom", priority = 10)
class VoiceRoomInterceptor : IInterceptor {

    override fun init(context: Context?) {
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        if (postcard.path == "/model_room/RoomActivity") {
            val roomId = postcard.extras.getString("roomId")
            //目标是当前房间且房间页面仍在栈中时，关闭其上方的页面并拦截本次跳转
            if (!postcard.extras.getBoolean("isRecovery", false) && roomId != null
                && roomId == AppUtils.currentRoomId
            ) {
                // Because the flag is set first, the check below skips the end notification even
                // when no room activity is found and navigation goes on.
                postcard.extras.putBoolean("isRecovery", true)
                val target = postcard.destination
                val activities = ActivityStack.stack
                // The first stack entry whose exact class equals the route destination is used.
                val targetActivity = activities!!.firstOrNull { target == it.javaClass }
                if (targetActivity != null) {
                    val removeActivities = mutableListOf<Activity>()
                    val targetIndex = activities.indexOf(targetActivity)
                    // Collects entries after the target index. For example, a stack of Main, Room,
                    // Profile, Chat with Room at index 1 finishes Profile and Chat.
                    for ((index, activity) in activities.withIndex()) {
                        if (index > targetIndex) {
                            removeActivities.add(activity)
                        }
                    }
                    removeActivities.forEach { it.finish() }
                    callback.onInterrupt(null)
                    return
                }
            }
            if (!postcard.extras.getBoolean("isRecovery", false)) {
                //非恢复跳转时发送语音房结束通知
                EventBus.getInstance().post(BusEvent("voice/end/notify", ""))
            }
        }
        // Reached on every path except the interrupted one.
        callback.onContinue(postcard)
    }

}

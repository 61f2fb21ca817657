/*
 * Lets a detection block answer at most once, racing a 3-second task. generateLogStateWithTimeout
 * schedules a DeferredTask on a single-thread scheduler, then runs the caller's block. When the
 * block reports a result, it cancels that task and forwards the result only while the per-call
 * AtomicBoolean is still false. callbackOnMain then posts the result to a main-looper Handler
 * built on first use under handlerLock. The handler and both executors are public fields that
 * LogExecutorManager creates, shuts down and clears.
 */
package com.base.network.utils

import android.os.Handler
import android.os.Looper
import androidx.camera.core.DeferredTask
import com.base.network.log.SmellLog
import com.tencent.mars.xlog.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseSmellLog {


    /**
     * Volatile so the unlocked first check in callbackOnMain sees a Handler fully published by
     * another thread.
     */
    @Volatile
    var mainHandler: Handler? = null
    /**
     * Never assigned in this class; LogExecutorManager.init creates it and
     * LogExecutorManager.release shuts it down.
     */
    var executor: ExecutorService? = null
    var scheduler: ScheduledExecutorService? = null
    val handlerLock = Any()

    companion object {
        /**
         * 打印日志
         */
        fun log(info: String) {
            Log.d("模拟器检测", info)
        }
    }

    /**
     * 主线程回调
     *
     * @param smellLogState
     */
    fun callbackOnMain(
        smellLogState: String,
        callback: (String) -> Unit,
    ) {
        // 双重检查锁初始化 Handler
        if (mainHandler == null) {
            synchronized(handlerLock) {
                if (mainHandler == null) {
                    mainHandler = Handler(Looper.getMainLooper())
                    log("Handler 已创建")
                }
            }
        }
        mainHandler!!.post {
            callback.invoke(smellLogState)
        }
    }

    fun generateLogStateWithTimeout(
        callback: (String) -> Unit,
        block: ((String) -> Unit) -> Unit
    ) {
        // Fresh on every call, so one run's flag never blocks a later run; it is shared by the
        // DeferredTask and the result handler below.
        val hasResponded = AtomicBoolean(false)

        // 启动超时监听任务（3秒后执行）
        if (scheduler == null || scheduler!!.isShutdown) {
            // Recreated whenever release() has shut it down, so a detection started after a
            // release still gets a working scheduler.
            scheduler =
                Executors.newSingleThreadScheduledExecutor(NamedThreadFactory(1)) as ScheduledExecutorService
            log("定时任务池已创建或重新创建")
        }
        // Any subclass that is not a SmellLog fails this cast with ClassCastException before
        // anything is scheduled.
        val futureTask = scheduler!!.schedule(
            DeferredTask(
                hasResponded,
                this as SmellLog,
                callback
            ),
            3,
            TimeUnit.SECONDS
        )

        // 调用用户传入的回调
        block { smellLogState ->
            // 正常触发回调后，取消计时
            futureTask.cancel(false)
            // 未超时，获取回调，使用 CAS 保证原子性
            if (hasResponded.compareAndSet(false, true)) {
                // Reached only by the call that flips hasResponded from false to true; a repeated
                // call of this handler skips delivery.
                log("generateLogStateWithTimeout() 未超时正常触发回调，返回：$smellLogState")
                this.callbackOnMain(smellLogState, callback)
            }
        }

    }
}

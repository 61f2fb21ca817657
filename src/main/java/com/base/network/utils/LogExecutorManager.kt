/*
 * Owns the one shared SmellLog and the threads around it. generateLogState ensures the
 * single-thread detection executor exists, then hands it a TargetActionRunnable built from the
 * SmellLog and the caller's callback. release tears down that executor, the timeout scheduler and
 * the main Handler. Each of these is created again on next use, by init,
 * generateLogStateWithTimeout and callbackOnMain, so calling generateLogState after release works.
 */
package com.base.network.utils

import androidx.camera.core.TargetActionRunnable
import com.base.network.log.SmellLog
import com.base.network.utils.BaseSmellLog.Companion.log
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object LogExecutorManager {
    /**
     * JvmField exposes the instance as a plain static field to Java; every call here shares its
     * executor, scheduler and handler.
     */
    @JvmField
    val smellLog = SmellLog()

    /**
     * 在检测线程池中执行模拟器检测
     */
    fun generateLogState(callback: (String) -> Unit) {
        // Must precede execute: it creates the executor when absent or shut down, so the !! below
        // finds one.
        init()
        smellLog.executor!!.execute(TargetActionRunnable(smellLog, callback))
    }

    // The detection under the names the login screens call it by.
    fun getLogState(callback: (String) -> Unit) = generateLogState(callback)
    fun detectEmulator(callback: (String) -> Unit) = generateLogState(callback)

    /** Makes the detection pool ready (again after release()). */
    fun init() {
        if (smellLog.executor == null || smellLog.executor!!.isShutdown) {
            // This pool uses NamedThreadFactory(0), while the timeout scheduler in BaseSmellLog
            // uses NamedThreadFactory(1).
            smellLog.executor = Executors.newSingleThreadExecutor(NamedThreadFactory(0))
            log("线程池已创建或重新创建")
        }
    }

    /**
     * Tears down in a fixed order: detection executor, then scheduler, then Handler. Each pool
     * waits up to one second, so the call can block for about two seconds.
     */
    fun release() {
        // 释放检测线程池
        smellLog.executor?.let { executor ->
            if (!executor.isShutdown) {
                log("开始释放检测线程池")
                // shutdown lets running and queued tasks finish; shutdownNow follows only if they
                // outlast the one-second wait or the wait throws.
                executor.shutdown()
                try {
                    // 等待最多1秒以完成任务
                    if (!executor.awaitTermination(1, TimeUnit.SECONDS)) {
                        log("检测线程池优雅关闭超时，强制关闭")
                        executor.shutdownNow() // 尝试强制停止
                    } else {
                        log("检测线程池已优雅关闭")
                    }
                } catch (e: InterruptedException) {
                    log("检测线程池释放触发 InterruptedException 异常$e")
                    executor.shutdownNow()
                    // Restores the interrupt status that the thrown InterruptedException cleared,
                    // so the calling thread still sees it.
                    Thread.currentThread().interrupt()
                } catch (e: Exception) {
                    log("检测线程池释放触发 Exception 异常$e")
                    executor.shutdownNow()
                }
            } else {
                log("检测线程池已经关闭，跳过释放")
            }
        }
        // 释放定时任务
        smellLog.scheduler?.let { scheduler ->
            if (!scheduler.isShutdown) {
                log("开始释放定时任务池")
                scheduler.shutdown()
                try {
                    // 等待最多1秒以完成任务
                    if (!scheduler.awaitTermination(1, TimeUnit.SECONDS)) {
                        log("定时任务池优雅关闭超时，强制关闭")
                        scheduler.shutdownNow() // 尝试强制停止
                    } else {
                        log("定时任务池已优雅关闭")
                    }
                } catch (e: InterruptedException) {
                    log("定时任务池释放触发 InterruptedException：$e")
                    scheduler.shutdownNow()
                    Thread.currentThread().interrupt()
                } catch (e: Exception) {
                    log("定时任务池释放触发 Exception：$e")
                    scheduler.shutdownNow()
                }
            } else {
                log("定时任务池已经关闭，跳过释放")
            }
        }
        // 清理 Handler 消息队列
        synchronized(smellLog.handlerLock) {
            // Runs under the same handlerLock that callbackOnMain uses to create the Handler, so
            // creating and clearing it do not interleave.
            if (smellLog.mainHandler != null) {
                // A null token removes every pending callback, so results posted but not yet run
                // are never delivered.
                smellLog.mainHandler!!.removeCallbacksAndMessages(null) // 清空所有消息
                log("Handler 消息队列已清空")
            }
            // Cleared so the next callbackOnMain builds a new Handler.
            smellLog.mainHandler = null
        }
    }

}

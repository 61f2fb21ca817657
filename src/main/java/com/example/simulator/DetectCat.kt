/*
 * A singleton front for emulator detection that hands every check to a strategy built by
 * init(context); until init has run, getDetectStrategy throws NullPointerException. isSimulator
 * runs the check on the caller's thread. isSimulatorSyn posts runSimulatorCheck to one daemon
 * worker thread, which invokes the callback there with the result and the strategy's description.
 * Logging through d and e stays silent unless showLog(true) has been called.
 */
package com.example.simulator

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import strategy.DetectStrategy
import detector.DefaultDetectStrategy

object DetectCat {
    val TAG = "DetectCat"
    var mDetectStrategy: DetectStrategy? = null
    var mIsShowLog = false

    // 检测用的单线程池，线程设为守护线程
    private val mDetectorExecutor: ExecutorService =
        Executors.newSingleThreadExecutor { runnable -> createThread(runnable) }

    private fun getDetectStrategy(): DetectStrategy {
        val strategy = mDetectStrategy
        if (strategy != null) {
            return strategy
        } else {
            throw NullPointerException("DetectCat has not been init()!!!")
        }
    }

    fun runSimulatorCheck(callback: (Boolean, String) -> Unit) {
        try {
            val isSimulator = isSimulator()
            callback.invoke(isSimulator, getDetectStrategy().describe())
        } catch (e: Exception) {
            // Failures, including a missing init(), are only logged, so the callback is never
            // invoked in that case.
            DetectCat.e("isSimulatorAsyn() 出现异常:$e")
        }
    }

    private fun createThread(runnable: Runnable): Thread {
        return Thread(runnable, TAG + "-Thread").apply {
            // As a daemon thread, this worker does not keep the JVM alive once other threads
            // finish.
            isDaemon = true
        }
    }

    /**
     * 初始化DetectCat，必须先调用才能使用DetectCat
     */
    fun init(context: Context) {
        mDetectStrategy = DefaultDetectStrategy(context)
    }

    /**
     * log
     */
    fun d(log: String) {
        if (mIsShowLog) android.util.Log.d(TAG, log)
    }

    fun e(log: String) {
        if (mIsShowLog) android.util.Log.e(TAG, log)
    }

    /**
     * 【同步】检测是否模拟器
     *
     * @return 检测结果
     */
    fun isSimulator(): Boolean {
        d(getDetectStrategy().describe())
        return getDetectStrategy().detect()
    }

    /**
     * 【异步】检测是否模拟器(callback将运行在线程DetectCat-Thread)<p>
     *
     * @param callback 回调接口
     */
    fun isSimulatorSyn(callback: (Boolean, String) -> Unit) {
        // The pool has one thread, so queued checks run one at a time in submission order.
        mDetectorExecutor.execute { runSimulatorCheck(callback) }
    }


    /**
     * 开启相应的日志
     */
    fun showLog(isShowLog: Boolean) {
        mIsShowLog = isShowLog
        // 未调用init()时抛出异常
        getDetectStrategy()
    }

}

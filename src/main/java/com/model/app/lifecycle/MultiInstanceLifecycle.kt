/*
 * When the observed owner is created, runs one multi-instance check and writes the outcome to
 * DeviceInfo.multiInstanceState. The detector sits in MultiInstanceDetectorStore only while the
 * check runs. It is installed, queried, then detached and removed, so the store is null again
 * afterwards.
 */
package com.model.app.lifecycle

import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.base.network.utils.DeviceInfo2 as DeviceInfo
import detection.BaseDetector as MultiInstanceDetector
import detector.MultiInstanceDetector as MultiInstanceDetectorImpl
import multiinstancestore.MultiInstanceDetectorStore

/**
 * 应用多开模块
 */
class MultiInstanceLifecycle(private val context: Context) : DefaultLifecycleObserver {


    /**
     * 检测多开状态并记录结果
     */
    override fun onCreate(owner: LifecycleOwner) {
        try {
            val applicationContext = context.applicationContext
            // 检测分身状态
            val detector: MultiInstanceDetector = MultiInstanceDetectorImpl()
            // A detector left in the store by an earlier run is detached first: its context is
            // dropped and its log emptied before the new one replaces it.
            MultiInstanceDetectorStore.detector?.let { previous ->
                previous.context = null
                previous.logBuilder.setLength(0)
            }
            MultiInstanceDetectorStore.detector = detector
            detector.context = applicationContext.applicationContext

            // Stays "UNKNOWN" if the store is empty or the check throws. The mapping below turns
            // that into "NONE".
            var multiInstanceState = "UNKNOWN"
            MultiInstanceDetectorStore.detector?.let { current ->
                try {
                    current.logBuilder.setLength(0)
                    multiInstanceState = current.getMultiInstanceState()
                } catch (e: Exception) {
                    current.appendLog("检测发生异常: ${e.message}")
                }
            }

            Log.d("MultiInstance", "getMultiInstanceState return: '$multiInstanceState'")

            // Only these two exact strings pass through. Any other value, such as "UNKNOWN" or
            // "multi_instance", is recorded as "NONE".
            val result = when (multiInstanceState) {
                "SINGLE_INSTANCE" -> "SINGLE_INSTANCE"
                "MULTI_INSTANCE" -> "MULTI_INSTANCE"
                else -> "NONE"
            }

            DeviceInfo.multiInstanceState = result
            Log.d("MultiInstance", "最终多开状态: $result")

            // Releases the application context before the store is cleared.
            MultiInstanceDetectorStore.detector?.let { current ->
                current.context = null
                current.logBuilder.setLength(0)
            }
            MultiInstanceDetectorStore.detector = null
        } catch (e: Exception) {
            Log.e("MultiInstance", "多开检测失败", e)
            // A failure outside the inner check still leaves a defined state.
            DeviceInfo.multiInstanceState = "NONE"
        }
    }

}

/*
 * Runs the DetectCat simulator check through the timed, deliver-at-most-once wrapper inherited
 * from BaseSmellLog, mapping a true result to SUSPICIOUS and false to PHONE before the wrapper
 * takes over.
 */
package com.base.network.log

import com.base.network.utils.BaseSmellLog
import com.example.simulator.DetectCat

class SmellLog : BaseSmellLog() {

    /**
     * 模拟器检测，回调 SUSPICIOUS（可疑模拟器）或 PHONE（正常手机），3 秒内未回调时由超时任务处理
     */
    fun generateLogState(callback: (String) -> Unit) {
        generateLogStateWithTimeout(callback) {
            resultCallback ->
            DetectCat.isSimulatorSyn { ok, info ->
                log("aar回调结果: $ok，附加信息：$info")
                val result = if (ok) {
                    "SUSPICIOUS"
                } else {
                    "PHONE"
                }
                // 用户回调结果
                resultCallback(result)
            }
        }
    }


}

package talterix

import com.bytedance.bpea.basics.BPEAException

/**
 * 检测动作
 */
fun interface CheckAction{
    /**
     * 进行检测动作
     */
    @Throws(BPEAException::class)
    fun check(): CheckResult?

}

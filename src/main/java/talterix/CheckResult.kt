/*
 * Holds a check's integer code and message, plus an insertion-ordered map for extra key/value
 * details.
 */
package talterix

/**
 * 检测结果
 */
class CheckResult(val code: Int, val msg: String) {

    /**
     * 检测结果, 可根据需要, 存入一些key/value
     */
    val extraMap = LinkedHashMap<Any?, Any?>()

    override fun toString(): String {
        return "CheckResult(code=$code, msg='$msg', extraMap=$extraMap)"
    }


}

/*
 * A frame with an optional trace element and an optional caller frame.
 */
package prilevex

interface StackFrame {
    val stackTraceElement: StackTraceElement?
    fun getCallerFrame(): StackFrame?
}

package jsbridge

/**
 * <pre>
 *          描    述：NativeJs 交互监听
 *     </pre>
 */
interface WebBridgeListener {
    fun onBridgeReady() {}
    fun onBalanceChecked(isInsufficient: Boolean)
}

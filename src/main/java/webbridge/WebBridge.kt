package webbridge

/** The game page's JavaScript bridge and its listener, under the names the game dialog uses. */
typealias WebBridge = jsbridge.JsBridge
typealias WebBridgeListener = jsbridge.WebBridgeListener

package com.model.room.ui.dialog.game

import android.app.Activity

// The game pages' web clients all extend the logging client, under the names the dialogs use.
typealias WebViewClientBase = WebViewErrorClient
typealias LoggingWebViewClient = WebViewErrorClient
typealias NamedWebViewClient = WebViewErrorClient
typealias BaseTitleClient = WebViewErrorClient
typealias GameWebViewClient = WebViewErrorClient
typealias GameJsBridge = WebViewErrorClient

/**
 * The UI controller the game dialogs hand to AgentWeb for the page's prompts; it keeps the
 * activity the pages run in.
 */
class GameUiController(val activity: Activity?)

typealias WebIndicator = GameUiController
typealias DialogWebUiController = GameUiController
typealias JsInterfaceHandler = GameUiController
typealias PermissionInterceptor = GameUiController

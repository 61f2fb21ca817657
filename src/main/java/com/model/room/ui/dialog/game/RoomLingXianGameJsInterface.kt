/*
 * Empty GameJsBridge subclass; the dialog installs it as its WebViewClient.
 */
package com.model.room.ui.dialog.game

class RoomLingXianGameJsInterface(TAG: String) : GameJsBridge(TAG) {


}

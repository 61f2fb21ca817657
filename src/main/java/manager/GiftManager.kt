package manager

import roomdialog.RoomDialogNavigator

/** The gift panel's way to buying coins: the wallet page. */
object GiftManager {
    fun openRecharge() = RoomDialogNavigator.openWallet()
}

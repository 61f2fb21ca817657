/*
 * Opens room game dialogs and the wallet screen by route. showGameDialog maps type to one dialog
 * route, builds the fragment, casts it to DialogFragment and shows it at once on the given
 * FragmentManager; a null or unrecognised type shows nothing. Only baiyou goes through ARouter and
 * adds roomId, while the other branches hand gameId to Navigation.navigateForResult.
 */
package roomdialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.base.common.base.base.Navigation
import com.alibaba.android.arouter.launcher.ARouter

object RoomDialogNavigator {

    fun showGameDialog(gameId: String?, roomId: String?, type: String?, fragmentManager: FragmentManager) {
        // Matching is exact and case-sensitive, and there is no else branch.
        when (type) {
            "joyplay" -> {
                // The non-null cast throws if the route yields null or something other than a
                // DialogFragment.
                val dialogFragment = Navigation.navigateForResult("/model_room/RoomJoyGameDialog", "gameId", gameId, "null cannot be cast to non-null type androidx.fragment.app.DialogFragment") as DialogFragment
                // showNow commits synchronously and uses the type string as the fragment tag.
                dialogFragment.showNow(fragmentManager, type)
            }
            "baiyou" -> {
                val dialogFragment = ARouter.getInstance().build("/model_room/RoomGameDialog")
                    .withString("gameId", gameId)
                    .withString("roomId", roomId)
                    .navigation() as DialogFragment
                dialogFragment.showNow(fragmentManager, type)
            }

            "mlg" -> {
                val dialogFragment = Navigation.navigateForResult("/model_room/RoomMlgGameDialog", "gameId", gameId, "null cannot be cast to non-null type androidx.fragment.app.DialogFragment") as DialogFragment
                dialogFragment.showNow(fragmentManager, type)
            }

            "dopa" -> {
                val dialogFragment = Navigation.navigateForResult("/model_room/RoomDopaGameDialog", "gameId", gameId, "null cannot be cast to non-null type androidx.fragment.app.DialogFragment") as DialogFragment
                // Unlike the other branches, this dialog is tagged dopaGaming rather than with its
                // type.
                dialogFragment.showNow(fragmentManager, "dopaGaming")
            }

            "sila" -> {
                val dialogFragment = Navigation.navigateForResult("/model_room/RoomSilaGameDialog", "gameId", gameId, "null cannot be cast to non-null type androidx.fragment.app.DialogFragment") as DialogFragment
                dialogFragment.showNow(fragmentManager, type)
            }

            "hotgame" -> {
                val dialogFragment = Navigation.navigateForResult("/model_room/RoomHotGameDialog", "gameId", gameId, "null cannot be cast to non-null type androidx.fragment.app.DialogFragment") as DialogFragment
                dialogFragment.showNow(fragmentManager, type)
            }

            "lingxian" -> {
                val dialogFragment = Navigation.navigateForResult("/model_room/RoomLingXianGameDialog", "gameId", gameId, "null cannot be cast to non-null type androidx.fragment.app.DialogFragment") as DialogFragment
                dialogFragment.showNow(fragmentManager, type)
            }
        }
    }

    /**
     * Starts the wallet route with its index extra fixed at 0 and does not handle any result.
     */
    fun openWallet() {
        ARouter.getInstance().build("/model_room/WalletActivity")
            .withInt("index", 0)
            .navigation()
    }
}

/*
 * Base for handlers that take a string payload and reach the game fragment and view model through
 * weak references, which may be unset or cleared.
 */
package telvavia

import com.model.room.ui.fragment.game.sud.SudGameFragment
import com.model.room.ui.viewmodel.game.sud.SudGameViewModel
import java.lang.ref.WeakReference

abstract class SudGameBinder {

    var fragmentRef: WeakReference<SudGameFragment?>? = null

    var viewModelRef: WeakReference<SudGameViewModel?>? = null

    abstract fun action(data: String?)
}

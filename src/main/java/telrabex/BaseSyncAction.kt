/*
 * Base for sync-message handlers: handle receives a JSON string, and the game fragment and view
 * model are reached through weak references that start null.
 */
package telrabex

import com.model.room.ui.fragment.game.baishun.BaiShunGameFragment
import com.model.room.ui.viewmodel.game.baishun.BaiShunGameViewModel

import java.lang.ref.WeakReference

abstract class BaseSyncAction {
    var fragmentRef: WeakReference<BaiShunGameFragment>? = null
    var viewModelRef: WeakReference<BaiShunGameViewModel>? = null

    abstract fun handle(jsonBean: String?)
}

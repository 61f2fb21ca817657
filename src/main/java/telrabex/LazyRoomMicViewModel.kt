/*
 * Supplies a room mic view model for a fragment hosted by RoomActivity, resolving it on the first
 * read of value and caching it in viewModel. Every read calls requireActivity and casts, so it
 * throws when the fragment is detached or hosted by another activity.
 */
package telrabex

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.fragment.game.baishun.jsinterface.js2native.SyncMicSeatInfoActionUpMicObserver as UpMicObserver
import com.model.room.ui.viewmodel.RoomMicViewModel

import savboqxnmer.RoomMicObserver
import savboqxnmer.RoomMicViewModelHolder

class LazyRoomMicViewModel(val fragment: Fragment) : Lazy<RoomMicViewModelHolder> {
    var viewModel: RoomMicViewModelHolder? = null

    override val value: RoomMicViewModelHolder
        get() {
            val context = fragment.requireActivity() as RoomActivity
            val roomMicViewModel = viewModel
            return if (roomMicViewModel == null) {
                // Taken from the activity's ViewModelStore, so it is the same instance any other
                // lookup on that store returns.
                val roomMicViewModel = ViewModelProvider(
                    context.viewModelStore,
                    context.defaultViewModelProviderFactory,
                ).get(RoomMicViewModel::class.java)

                context.getRoomViewModel().liveData
                    .observe(context, RoomMicObserver(UpMicObserver(roomMicViewModel)))
                // Caching means the liveData observer is added only on the first read; a non-null
                // viewModel set from outside skips both the lookup and the observer.
                this.viewModel = roomMicViewModel
                roomMicViewModel
            } else {
                roomMicViewModel
            }
        }

    override fun isInitialized(): Boolean {
        throw NullPointerException()
    }
}

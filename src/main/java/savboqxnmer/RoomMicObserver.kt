package savboqxnmer

import androidx.lifecycle.Observer

// The seat sync's lazy mic view model under the names it imports: the room's mic view model holder, and the
// observer that hands the room activity's bound room service to it.
typealias RoomMicViewModelHolder = eltadex.RoomMicViewModelHolder
typealias RoomMicObserver = Observer<Any?>

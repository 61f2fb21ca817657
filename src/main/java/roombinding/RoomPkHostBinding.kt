package roombinding

/** The PK host seat, built by RoomPkHostFragment. */
typealias RoomPkHostBinding = databinding.FragmentRoomPkHostBinding

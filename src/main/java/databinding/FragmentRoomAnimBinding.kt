package databinding

/** The room animation layer, built by RoomAnimFragment. */
typealias FragmentRoomAnimBinding = RoomAnimFragmentBinding

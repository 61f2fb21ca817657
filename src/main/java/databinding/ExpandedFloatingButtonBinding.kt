package databinding

/** The expanded floating button, built by RoomExpandedFloatingButtonFragment. */
typealias ExpandedFloatingButtonBinding = FragmentRoomExpandedFloatingButtonBinding

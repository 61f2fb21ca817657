package roomevents

/** Posted as the room preview closes: exit confirmed (true) or cancelled (false). */
data class RoomExitEvent(val confirmed: Boolean)

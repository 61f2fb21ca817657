package databinding

/** The floating button, built by RoomFloatingButtonFragment. */
typealias FloatingButtonBinding = app.ui.binding.RoomPanelBinding

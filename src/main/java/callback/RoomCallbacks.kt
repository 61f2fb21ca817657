package callback

// The fragments the room hides while its chat is expanded show again on timeout.
typealias FloatingCallback = zaltebex.TimeoutListener
typealias UserClickListener = listener.UserClickListener

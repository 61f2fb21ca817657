package event

/** Asks the screen that receives it to show (true) or hide (false) its loading state. */
data class ShowLoadingEvent(val show: Boolean)

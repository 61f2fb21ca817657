package listener

/** The room chat list's user taps under the name the main chat screen imports. */
typealias UserItemListener = UserClickListener

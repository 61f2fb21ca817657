package listener

// The chat message click listener under the name some files import from this package.
typealias ChatItemClickListener = chatclick.ChatItemClickListener

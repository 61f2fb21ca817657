package chatpanel

// The room chat's list and layout helpers under the names the expanded chat screen imports.
typealias ChatScrollController = evvinia.ChatScrollHelper

typealias LayoutChangeListener = evvinia.GlobalLayoutWatcher

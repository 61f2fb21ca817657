package roomchat

// The room chat's list, layout and tab helpers under the names the room chat screen imports.
typealias ChatScrollController = evvinia.ChatScrollHelper

typealias KeyboardListener = evvinia.GlobalLayoutWatcher

typealias TabNavigatorAdapter = evvinia.TabTitleWithFlagAdapter

package chatlist

// The room chat list's scroll helper, under the name the shared click listener casts to.
typealias ChatListController = evvinia.ChatScrollHelper

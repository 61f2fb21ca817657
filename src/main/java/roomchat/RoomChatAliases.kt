/*
 * Gives three evvinia helpers the names the room chat code uses.
 */
package roomchat

typealias KeyboardListener = evvinia.GlobalLayoutWatcher
typealias ChatScrollController = evvinia.ChatScrollHelper
typealias TabNavigatorAdapter = evvinia.TabTitleWithFlagAdapter

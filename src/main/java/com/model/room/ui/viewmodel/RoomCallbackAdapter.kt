package com.model.room.ui.viewmodel

import callbacks.EventConsumer
import callbacks.EventFilter
import callbacks.EventMapper
import roomsource.RoomSource

/**
 * Maps any callback interface to one or more functional interfaces.
 *
 * [action] receives the raw callback arguments and returns the value expected
 * by the target functional interface.
 */
@Suppress("UNCHECKED_CAST")
class RoomCallbackAdapter(
    private val kind: Int,
    private val action: (p1: Any?) -> Any?
) : EventMapper, EventConsumer,
    EventFilter {

    /**
     * Every kind runs action the same way, and its return value is dropped.
     */
    override fun accept(p: Any?) {
        when (kind) {
            KIND_PAIR -> action(p)
            KIND_LONG -> action(p)
            KIND_OBJ2 -> action(p)
            else      -> action(p)
        }
    }

    /**
     * Kind 0 must return an EntryState, kinds 1 to 3 a Boolean, any other kind a RoomSource;
     * otherwise the cast throws.
     */
    override fun apply(p0: Any?) = when (kind) {
        KIND_BOOL0 -> action(p0) as HomeRoomViewModel.EntryState
        KIND_BOOL  -> action(p0) as Boolean
        KIND_BOOL5 -> action(p0) as Boolean
        KIND_BOOL7 -> action(p0) as Boolean
        else       -> action(p0) as RoomSource
    }

    /**
     * Throws if action returns null or a non-Boolean.
     */
    override fun test(p: Any?): Boolean = action(p) as Boolean

    private companion object {
        const val KIND_PAIR = 5
        const val KIND_LONG = 6
        const val KIND_OBJ2 = 8
        const val KIND_BOOL0 = 0
        const val KIND_BOOL = 1
        const val KIND_BOOL5 = 2
        const val KIND_BOOL7 = 3
    }
}

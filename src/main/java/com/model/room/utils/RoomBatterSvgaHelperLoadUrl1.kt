/*
 * Private no-argument function object whose invoke throws NullPointerException on every call.
 */
package com.model.room.utils

private class RoomBatterSvgaHelperLoadUrl1 : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }

}

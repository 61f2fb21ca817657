/*
 * Lets code refer to UpDownMicAction by the seat handler name.
 */
package com.model.room.ui.fragment.game.baishun.jsinterface.js2native

typealias UpDownSeatHandler = UpDownMicAction

/*
 * Function object that takes a Throwable and does nothing with it.
 */
package com.model.room.ui.viewmodel.cp

object CpAcceptErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }
}

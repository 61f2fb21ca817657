/*
 * Routes every method of three callback interfaces to one wrapped function, casting its result to
 * each method's return type.
 */
package com.model.main.ui.viewmodel.pkRanking

import room.RoomEvent
import sazmhrwrmer.sanczibemer_2
import sazmhrwrmer.sankcphmmer_2
import sazmhrwrmer.sazenipcmer_2

class PkRankingCallback(val callbackIndex: Int, val function: Function1<Any?, Any?>): sazenipcmer_2, sankcphmmer_2, sanczibemer_2 {
    override fun accept(p0: Any?) {
        function.invoke(p0)
    }

    override fun apply_2(p0: Any?): Any? {
        return when(callbackIndex){
            // Indices 3 and 7 cast to Long, all others to RoomEvent; a result of another type
            // throws ClassCastException.
            3,7-> function.invoke(p0) as Long
            else-> function.invoke(p0) as RoomEvent
        }
    }

    override fun sagnbrlamer(p0: Any?): Boolean {
        return function.invoke(p0) as Boolean
    }
}

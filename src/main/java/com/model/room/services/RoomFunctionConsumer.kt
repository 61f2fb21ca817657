package com.model.room.services

class RoomFunctionConsumer(val kind: Int, val function: (Any?) -> Any?) :
    sazmhrwrmer.sazenipcmer_2<Any?>, sazmhrwrmer.sankcphmmer_2<Any?, Long?> {
    // Every kind forwards the value to the wrapped function
    override fun accept(t: Any?) {
        function(t)
    }

    /**
     * Throws if the function returns a non-null value that is not a Long.
     */
    override fun apply_2(t: Any?): Long? = function(t) as Long?
}

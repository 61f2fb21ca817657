package com.model.room.services

class RoomFunctionConsumer(val kind: Int, val function: (Any?) -> Any?) :
    io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any?, Long?> {
    // Every kind forwards the value to the wrapped function
    override fun accept(t: Any?) {
        function(t)
    }

    /**
     * Throws if the function returns a non-null value that is not a Long.
     */
    override fun apply(t: Any): Long? = function(t) as Long?
}

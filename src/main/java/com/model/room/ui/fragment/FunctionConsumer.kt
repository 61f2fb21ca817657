/*
 * Adapts a one-argument lambda to Consumer, forwarding each accepted value unchanged.
 */
package com.model.room.ui.fragment

import functions.Consumer

/**
 * 把函数包装成 Consumer
 */
class FunctionConsumer(val index: Int, val function: (Any?) -> Unit) : Consumer<Any?> {

    override fun accept(t: Any?) {
        function.invoke(t)
    }
}

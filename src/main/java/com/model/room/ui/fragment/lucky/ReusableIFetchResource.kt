/*
 * Declares two private nested classes, each implementing the function type (Canvas) -> Any?, so an
 * instance can be invoked like a lambda with a Canvas.
 */
package com.model.room.ui.fragment.lucky

import android.graphics.Canvas

private class ReusableIFetchResource {
    private class FetchImage1 : ((Canvas) -> Any?) {
        override fun invoke(canvas: Canvas): Any? {
            TODO("Not yet implemented")
        }
    }

    private class FetchImage2 : ((Canvas) -> Any?) {
        override fun invoke(canvas: Canvas): Any? {
            TODO("Not yet implemented")
        }
    }
}

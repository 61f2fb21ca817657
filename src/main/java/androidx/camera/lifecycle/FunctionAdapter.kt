package androidx.camera.lifecycle

import com.google.common.util.concurrent.ListenableFuture
import sazmhrwrmer.sanczibemer_2
import sazmhrwrmer.sankcphmmer_2
import sazmhrwrmer.sazenipcmer_2

/**
 * Wraps a single Kotlin function so it can be handed to any of the functional interfaces below.
 * [kind] tells which lambda the instance stands for; every entry point simply invokes
 * [function] with its argument.
 */
class FunctionAdapter(@JvmField val kind: Int, @JvmField val function: (Any?) -> Any?) :
    savjmestmer.sagnbrlamer_2, satgbyipmer.sagnbrlamer_2, sazenipcmer_2, sankcphmmer_2, sanczibemer_2 {
    override fun accept(p0: Any?) {
        // The function's result is discarded.
        function.invoke(p0)
    }

    override fun apply(p0: Any?): ListenableFuture<*> {
        // Throws ClassCastException unless the wrapped function returns a ListenableFuture.
        return function.invoke(p0) as ListenableFuture<*>
    }

    override fun test(p0: Any?): Boolean {
        // A null or non-Boolean result fails the cast with an exception instead of yielding false.
        return function.invoke(p0) as Boolean
    }

    override fun transform(p0: Any?): Any? {
        return function.invoke(p0)
    }
}

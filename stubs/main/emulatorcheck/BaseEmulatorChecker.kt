package emulatorcheck

import android.content.Context
import strategy.DetectStrategy
import java.lang.ref.WeakReference

/**
 * Stand-in for the emulator check library's base checker (the library is not served): holds the
 * context weakly and answers DetectCat's strategy calls with the subclass's isEmulator().
 */
abstract class BaseEmulatorChecker(context: Context) : DetectStrategy {
    protected val contextRef = WeakReference(context)

    abstract fun isEmulator(): Boolean

    override fun detect(): Boolean = isEmulator()

    override fun describe(): String = javaClass.simpleName
}

/*
 * Answers emulator detection by passing the context from the base class's contextRef to
 * SimulatorSniffingUtil.isEmulatorFromAll.
 */
package emulator

import android.content.Context
import com.example.simulator.strategy.origin.jni.SimulatorSniffingUtil
import emulatorcheck.BaseEmulatorChecker

/**
 * 模拟器检测
 */
class EmulatorChecker(context: Context) : BaseEmulatorChecker(context) {

    override fun isEmulator(): Boolean {
        return SimulatorSniffingUtil.isEmulatorFromAll(contextRef.get())
    }
}

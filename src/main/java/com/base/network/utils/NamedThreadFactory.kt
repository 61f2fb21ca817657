package com.base.network.utils

import java.util.concurrent.ThreadFactory

/**
 * Names the threads of the emulator check: index 0 runs the check, 1 its timeout.
 */
class NamedThreadFactory(private val index: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, "smell-log-$index")
}

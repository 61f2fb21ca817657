package saeehvejmer

import org.greenrobot.eventbus.EventBus

/**
 * greenrobot EventBus under the short names some files call it by; every member hands on to
 * EventBus.getDefault().
 */
object saveibgomer_2 {
    /** getDefault */
    @JvmStatic
    fun saveibgomer(): saveibgomer_2 = this

    /** register */
    fun sasuvalumer(subscriber: Any) = EventBus.getDefault().register(subscriber)

    /** unregister */
    fun sacooselmer(subscriber: Any) = EventBus.getDefault().unregister(subscriber)

    /** post */
    fun saywvofnmer(event: Any) = EventBus.getDefault().post(event)
}

/** EventBus's @Subscribe under its short name. */
typealias saecomwvmer_2 = org.greenrobot.eventbus.Subscribe

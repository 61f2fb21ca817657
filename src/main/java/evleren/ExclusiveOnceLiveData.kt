/*
 * LiveData that hands each set value to one observer once. setValue raises a pending flag, and
 * each wrapping observer clears it atomically before forwarding, so the first active observer to
 * see a change consumes it and the rest skip it.
 */
package evleren

import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 每次数据变更只通知一个观察者，且只通知一次
 */
class ExclusiveOnceLiveData<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        // Drops this owner's earlier observers, so observing again replaces its wrapper instead of
        // stacking another.
        removeObservers(owner)
        super.observe(owner, Observer {
            val changed = pending.compareAndSet(true, false)
            if (changed) {
                observer.onChanged(it)
            }
        })
    }

    companion object {
        const val TAG = "MultiObserverExclusiveOnce"
    }

    private val pending: AtomicBoolean = AtomicBoolean(false)

}

/*
 * Relays posted values to subscribers on the Android main thread through one shared
 * PublishSubject, which drops any value posted while no one is subscribed.
 */
package com.base.common.utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

open class RxCallback<T : Any> {
    val subject: PublishSubject<T> = PublishSubject.create<T>()

    fun post(value: T) {
        subject.onNext(value)
    }

    fun emit(value: T) = post(value)

    open fun subscribe(consumer: Consumer<in T>): Disposable {
        val mainThread = AndroidSchedulers.mainThread()
        // The empty error callback keeps an error on the subject away from RxJava's global error
        // handler.
        return subject.observeOn(mainThread).subscribe({
            try {
                consumer.accept(it)
            } catch (e: Exception) {
                // Exceptions thrown by the consumer are ignored
            }
        }, {

        })
    }
}

/*
 * Delivers values pushed straight into subject to consumers on the Android main thread, dropping
 * each consumer's exceptions so its subscription stays alive.
 */
package com.base.common.utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

open class RxSubjectCallback<T> {
    val subject: PublishSubject<T> = PublishSubject.create<T>()


    /**
     * Unlike RxCallback's, this cannot be overridden and takes a Consumer of exactly T.
     */
    fun subscribe(consumer: Consumer<T>): Disposable {
        val mainThread = AndroidSchedulers.mainThread()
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

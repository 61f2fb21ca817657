package functions

import io.reactivex.functions.Action as RxAction
import io.reactivex.functions.Consumer as RxConsumer

// RxJava's callbacks and Kotlin's function type under the names the files import.
typealias Consumer<T> = RxConsumer<T>
typealias ValueConsumer = RxConsumer<Any?>
typealias Action = RxAction
typealias Invocable<P, R> = (P) -> R

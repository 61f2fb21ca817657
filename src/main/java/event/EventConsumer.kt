package event

import io.reactivex.functions.Consumer

// RxJava's Consumer under the name the files import from this package.
typealias EventConsumer<T> = Consumer<T>

package callback

import io.reactivex.functions.Consumer

// RxJava's Consumer under the names the files import.
typealias ValueConsumer<T> = Consumer<T>
typealias EventConsumer<T> = Consumer<T>
typealias Acceptor<T> = Consumer<T>

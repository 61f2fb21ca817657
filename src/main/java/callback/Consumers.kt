package callback

import io.reactivex.functions.Consumer

// RxJava's Consumer under the names the files import.
typealias ValueConsumer<T> = Consumer<T>
typealias EventConsumer<T> = Consumer<T>
typealias Acceptor<T> = Consumer<T>

// The room chat list's user callback under the name its adapter uses.
typealias RoomChatCallback = listener.UserClickListener

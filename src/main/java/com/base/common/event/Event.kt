package com.base.common.event

/**
 * An app-wide bus event: a key naming what happened ("app/pay/success", "voice/end/notify", ...)
 * and its data. Receivers read the key as key, type or name; the other class names posters and
 * receivers use are this class, so one post reaches every subscriber of it.
 */
open class Event<T>(val key: String, val data: T) {
    val type: String get() = key
    val name: String get() = key
}

typealias EventMessage<T> = Event<T>

typealias BusEvent<T> = Event<T>

typealias AppEvent<T> = Event<T>

typealias MessageEvent<T> = Event<T>

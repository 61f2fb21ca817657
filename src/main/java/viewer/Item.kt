package viewer

/** A viewer item as the item binder receives it. */
typealias Item = core.Photo

package com.model.dynamic.ui

/**
 * A one-time message: content is fixed; handled starts false and is set once it has been shown.
 */
class DynamicTag(val content: String) {
    var handled: Boolean = false
}

package com.model.dynamic.ui

/**
 * The label is fixed; selected starts false and can be toggled.
 */
class DynamicTag(val label: String) {
    var selected: Boolean = false
}

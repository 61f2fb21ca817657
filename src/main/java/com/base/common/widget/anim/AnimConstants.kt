/*
 * Declares AnimConstants, whose only member is an empty companion object.
 */
package com.base.common.widget.anim

    class AnimConstants{
        companion object
}

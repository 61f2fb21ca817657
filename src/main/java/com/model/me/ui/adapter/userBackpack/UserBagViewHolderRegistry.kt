/*
 * Maps UserBagAdapter's view types to holder classes: 0 empty, 1 general.
 */
package com.model.me.ui.adapter.userBackpack

object UserBagViewHolderRegistry {
    val holders = hashMapOf<Int, Class<out BaseUserBagViewHolder<*>>>()

    init {
        holders[0] = UserBagEmptyViewHolder::class.java
        holders[1] = UserBagGeneralViewHolder::class.java
    }
}

package bindings

import app.ui.binding.ConstraintOnlyBinding

/**
 * View binding of R.layout.item_room_lucky_gift as the lucky gift cell keeps it: only the root,
 * which is the cell's clickable container.
 */
typealias LuckyGiftHolder = ConstraintOnlyBinding

val LuckyGiftHolder.container get() = rootView

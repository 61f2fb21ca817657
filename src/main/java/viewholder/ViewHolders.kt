package viewholder

/** The list library's row holder under the names the adapters import it by. */
typealias BaseViewHolder = com.chad.library.adapter.base.viewholder.BaseViewHolder
typealias ItemViewHolder = com.chad.library.adapter.base.viewholder.BaseViewHolder
typealias BaseHolder = com.chad.library.adapter.base.viewholder.BaseViewHolder
typealias BaseItemHolder = com.chad.library.adapter.base.viewholder.BaseViewHolder

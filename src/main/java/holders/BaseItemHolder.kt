package holders

/** The list library's row holder. */
typealias BaseItemHolder = com.chad.library.adapter.base.viewholder.BaseViewHolder

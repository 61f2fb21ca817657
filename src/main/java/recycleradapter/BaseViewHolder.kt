package recycleradapter

/** The list library's row holder. */
typealias BaseViewHolder = com.chad.library.adapter.base.viewholder.BaseViewHolder

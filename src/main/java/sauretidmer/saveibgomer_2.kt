package sauretidmer

/** The list library's row holder under its short name. */
typealias saveibgomer_2 = com.chad.library.adapter.base.viewholder.BaseViewHolder

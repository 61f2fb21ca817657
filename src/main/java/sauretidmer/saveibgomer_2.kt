package sauretidmer

/** BRVAH's view holder under its short name. */
typealias saveibgomer_2 = com.chad.library.adapter.base.viewholder.BaseViewHolder

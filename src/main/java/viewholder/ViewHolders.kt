package viewholder

import androidx.viewbinding.ViewBinding

/**
 * The names list rows are imported under: a binding adapter's row (the binding it was built from)
 * and BRVAH's plain view holder.
 */
typealias ItemViewHolder = com.base.common.base.adapter.ViewBindingHolder
typealias BaseHolder = com.base.common.base.adapter.ViewBindingHolder
typealias BaseItemHolder = com.base.common.base.adapter.ViewBindingHolder
typealias BaseViewHolder = com.chad.library.adapter.base.viewholder.BaseViewHolder

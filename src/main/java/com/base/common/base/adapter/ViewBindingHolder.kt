package com.base.common.base.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import sayjadthmer.sagnbrlamer_2

/**
 * A list row that keeps the binding it was built from.
 */
open class ViewBindingHolder<T : sagnbrlamer_2>(val binding: T) : BaseViewHolder(binding.saveibgomer())

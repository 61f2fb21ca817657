package holders

/** A binding adapter's row under the name the gift list imports it by. */
typealias BaseItemHolder = com.base.common.base.adapter.ViewBindingHolder

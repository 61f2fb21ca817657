package com.base.common.ui.adapter.giftDialog

// The gift rows build their click handler under these names; its action picks the row type.
typealias GiftClickListener = ActionClickListener

typealias GiftItemClickListener = ActionClickListener

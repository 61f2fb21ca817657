package com.base.common.ui.adapter.giftDialog

// The gift rows build their click handler under this name too; its action picks the row type.
typealias GiftItemClickListener = ActionClickListener

package com.base.common.widget

/** The popup listeners the screens import under these names. */
typealias DismissListener = DismissDispatcher
typealias PopupDismissListener = DismissDispatcher
typealias PeriodOptionClickListener = RadioOptionClickListener

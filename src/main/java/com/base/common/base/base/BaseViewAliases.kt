package com.base.common.base.base

// The loading-capable screen under the other names its callers use.
typealias LoadingView = BaseView

typealias LoadingHandler = BaseView

typealias BaseContext = BaseView

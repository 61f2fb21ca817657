package com.base.common.utils

import com.base.network.bean.UserInfoBean

/** The cached user (UserInfoBean's store) under the name LanguageSetActivity clears it by. */
typealias CacheManager = UserInfoBean.Companion

package com.base.common.utils

// The date formatter under the names its callers import.
typealias DateFormatter = EnglishDateFormatter
typealias EnglishDateFormat = EnglishDateFormatter
typealias EnglishDateUtils = EnglishDateFormatter
typealias EnglishFormats = EnglishDateFormatter
typealias EnglishTimeFormatter = EnglishDateFormatter
typealias TimeFormatter = EnglishDateFormatter
typealias TimeFormatUtils = EnglishDateFormatter
typealias TimeUtils = EnglishDateFormatter
typealias DateFormatHelper = EnglishDateFormatter
typealias DateFormatUtils = EnglishDateFormatter

package com.base.common.utils

/** Which matches SpannableTextBuilder.highlightMatches colours. */
class SpanUtils {
    enum class Which { FIRST, LAST, ALL }
}

/*
 * Ranking periods, each holding its name as the string value DAY or WEEK.
 */
package com.model.main.ui.adapter.pkRanking

// 统计类型 （DAY-日榜 / WEEK-周榜）
enum class PKRankingListStatisticType(val value: String) {

    DAY("DAY"),

    WEEK("WEEK"),

}

package com.model.main.ui.adapter.pkRanking

// 类型为 WEALTH-财富榜 / CHARM-魔力榜 / OVERALL-综合榜
enum class PKRankingListType(val value: String) {

    /**
     * value repeats the constant name, so renaming a constant leaves value unchanged.
     */
    WEALTH("WEALTH"),

    CHARM("CHARM"),

    OVERALL("OVERALL"),

}

/*
 * Row kinds that the PK reward list builds its rows from.
 */
package com.model.main.ui.adapter.pkRanking

// 奖励列表的行类型：TITLE-分组标题 / ONE_ITEM-单个奖励
enum class PkRewardTypeEnum {
    TITLE,
    ONE_ITEM,
}
